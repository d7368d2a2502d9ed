/*
 * Base fragment that maps lifecycle callbacks to three hooks, each called after the platform
 * callback: onCreate calls initialize, onViewCreated calls bindViews, and onDestroyView calls
 * releaseResources. getArgument throws NotImplementedError when the arguments bundle is absent or
 * the value is null.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.NotImplementedError;

public abstract class BaseFragment2 extends Fragment {

	public final Object getArgument(String key) {
		Bundle bundle = getArguments();
		if (bundle != null) {
			Object value = bundle.get(key);
			if (value != null) {
				return value;
			}
		}

		throw new NotImplementedError("You must send " + key + " argument to " + getClass().getSimpleName());
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		initialize();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// A fragment's view can be destroyed and created again while the fragment lives, so
		// bindViews and releaseResources may run more than once for one initialize.
		releaseResources();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bindViews();
	}

	public abstract void bindViews();

	public abstract void initialize();

	public abstract void releaseResources();

}
