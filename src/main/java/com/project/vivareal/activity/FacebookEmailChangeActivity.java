/*
 * Lets a Facebook user type a different e-mail address and confirm it through the shared
 * LoginViewModel, whose state it observes. A login success records analytics, saves the credential
 * through SmartlockUtil, returns RESULT_OK and finishes. A 422 HTTP error sends the user to the
 * confirmation-sent screen, and a 400 warns that the address is taken. Other errors show a dialog.
 */
package com.project.vivareal.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.project.vivareal.R;
import com.project.vivareal.core.common.ErrorHandler;
import com.project.vivareal.core.common.GUIUtils;
import com.project.vivareal.legacyAnalytics.AnalyticsManager;
import com.project.vivareal.login.LoginViewModel;
import com.project.vivareal.pojos.User;
import com.project.vivareal.user.LoginState;
import com.project.vivareal.util.SmartlockUtil;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import retrofit2.HttpException;
import retrofit2.Response;

public class FacebookEmailChangeActivity extends AppCompatActivity {
	/**
	 * Taken from the USER extra in onCreate, and updated with the new address before it is
	 * submitted.
	 */
	private User mUser;
	private TextInputLayout mTextInput;

	private Lazy<LoginViewModel> loginViewModel = KoinJavaComponent.inject(LoginViewModel.class);
	private Lazy<ErrorHandler> errorHandler = KoinJavaComponent.inject(ErrorHandler.class);

	private void handleLoginError(Throwable e) {
		Log.e("HandleLoginError", Log.getStackTraceString(e));
		if (e instanceof HttpException) {
			Response<?> response = ((HttpException) e).response();

			// The 422 case opens the confirmation-sent screen with the address and closes this
			// one; HTTP codes other than 422 and 400 show nothing beyond the log line.
			if (response.code() == 422) {
				Intent intent = new Intent(this, EmailConfirmationSentActivity.class);
				intent.putExtra("com.project.vivareal.login.LoginActivity.EMAIL", mUser.getEmail());
				startActivity(intent);
				this.finish();
			} else if (response.code() == 400) {
				GUIUtils.showAlertDialog(this, R.string.label_title_warning,
						R.string.label_email_already_exists,
						android.R.string.ok,
						(dialogInterface, i) -> dialogInterface.dismiss());
			}
		} else {
			// Errors that are not HTTP errors are logged and their message is shown under the
			// unexpected-error title.
			errorHandler.getValue().log(e.getMessage());
			GUIUtils.showAlertDialog(this, R.string.label_unexpected_error,
					e.getMessage(),
					android.R.string.ok,
					(dialogInterface, i) -> dialogInterface.dismiss());
		}
	}

	public static void launchActivity(Activity activity, User user) {
		Intent intent = new Intent(activity, FacebookEmailChangeActivity.class);
		intent.putExtra("com.project.vivareal.login.LoginActivity.USER", user);
		// Request code 1 matches the check in FacebookEmailConfirmationActivity.onActivityResult,
		// which passes RESULT_OK on from here.
		activity.startActivityForResult(intent, 1);
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.facebook_email_change);

		mTextInput = findViewById(R.id.facebook_email_change_text_input);
		mUser = (User) getIntent().getSerializableExtra("com.project.vivareal.login.LoginActivity.USER");

		// Observing with this activity as the lifecycle owner delivers state changes only while
		// the screen is active, and stops on destroy.
		loginViewModel.getValue().getState().observe(this, state -> {
			if (state instanceof LoginState.Success) {
				AnalyticsManager.getInstance().loginSuccess();
				new SmartlockUtil(this).saveCredential(((LoginState.Success) state).getUser(), null);
				setResult(Activity.RESULT_OK);
				this.finish();
			} else if (state instanceof LoginState.Error) {
				handleLoginError(((LoginState.Error) state).getError());
			}
		});
	}

	public void onSubmitClicked(View view) {
		String email = mTextInput.getEditText().getText().toString();
		// The address must be non-empty and match Patterns.EMAIL_ADDRESS; text with no @ sign, for
		// example, only sets the field error and sends nothing.
		if (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
			mUser.setEmail(email);
			// The outcome arrives asynchronously through the state observer set up in onCreate.
			loginViewModel.getValue().confirmFacebookEmail(mUser);
		} else {
			mTextInput.setError(getString(R.string.label_invalid_email));
		}
	}
}
