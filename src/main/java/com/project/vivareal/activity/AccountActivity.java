/*
 * Hosts the account fragment inside a generic container with an up button, and reports back to
 * whichever activity started it through result codes. Activity results are forwarded to the
 * fragment, which the activity reaches through a weak reference. A logout sets a distinct result
 * code, and the up button sets RESULT_OK and finishes.
 */
package com.project.vivareal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.project.vivareal.R;
import com.project.vivareal.fragment.AccountFragment;
import com.project.vivareal.listener.UserManagerListener;

import java.lang.ref.WeakReference;

/**
 * @ingroup activity
 *
 * Hosts the {@link AccountFragment} that shows all items on
 * 'My Account' page of the app.
 */
public class AccountActivity extends AppCompatActivity implements UserManagerListener{

	private ActionBar mActionBar;
	/**
	 * Filled in onCreate and read in onActivityResult; the fragment manager holds the strong
	 * reference, so get() resolves only while that fragment is alive.
	 */
	private WeakReference<AccountFragment> mAccountFragmentRef;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results are passed on by hand so the fragment's own onActivityResult sees requests that
		// came back to this activity.
		mAccountFragmentRef.get().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.generic_container_layout);

		mActionBar = getSupportActionBar();
		mActionBar.setTitle(getString(R.string.screen_name_account));
		mActionBar.setDisplayHomeAsUpEnabled(true);

		// A new fragment is created and swapped into main_frame_content on every onCreate, so each
		// creation shows a fresh fragment.
		mAccountFragmentRef = new WeakReference<>(new AccountFragment());
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.main_frame_content, mAccountFragmentRef.get())
				.commit();
	}

	@Override
	public void onLogoutClicked() {
		// Only records result code 6001 for the caller and does not finish; the code reaches the
		// caller once the activity closes.
		setResult(6001);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem){
		if(menuItem.getItemId() == android.R.id.home){
			// The up button returns RESULT_OK and closes the screen; the super call still runs
			// afterwards for the same item.
			setResult(RESULT_OK);
			finish();
		}
		return super.onOptionsItemSelected(menuItem);
	}
}
