/*
 * Base activity that reads Intent extras by key and fixes the start-up order: onCreate runs the
 * platform onCreate, then initViews, then bindData.
 */
package app.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.NotImplementedError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseActivity extends AppCompatActivity {

	/**
	 * Returns null when the Intent, its extras or the key is absent. The cast is unchecked, so a
	 * value of another type shows up as a ClassCastException only where the caller assigns it.
	 */
	@Nullable
	public final <T> T getExtra(@NotNull String key) {
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				return (T)bundle.get(key);
			}
		}

		return null;
	}

	/**
	 * A missing Intent, missing extras, or a key whose value is null all end in the same
	 * NotImplementedError naming the key and this class.
	 */
	public final <T> T requireExtra(@NotNull String key) {
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				T value = (T)bundle.get(key);
				if (value != null) {
					return value;
				} else {
					throw new NotImplementedError("You must send " + key + " argument to " + getClass().getSimpleName());
				}
			}
		}

		throw new NotImplementedError("You must send " + key + " argument to " + getClass().getSimpleName());
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews always runs before bindData, so bindData can rely on what initViews set up.
		initViews();
		bindData();
	}

	public abstract void initViews();

	public abstract void bindData();

}
