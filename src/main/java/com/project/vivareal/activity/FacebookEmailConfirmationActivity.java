/*
 * Asks a Facebook user to confirm the e-mail taken from their account, or to change it through
 * FacebookEmailChangeActivity. Confirming goes through the shared LoginViewModel, and its state
 * observer either finishes with RESULT_OK or hands the error to handleLoginError. A result from
 * the change screen (request code 1) closes this screen too, passing on RESULT_OK.
 */
package com.project.vivareal.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.project.vivareal.R;
import com.project.vivareal.VivaApplication;
import com.project.vivareal.core.common.ErrorHandler;
import com.project.vivareal.core.common.GUIUtils;
import com.project.vivareal.core.exceptions.FacebookMissingEmailException;
import com.project.vivareal.databinding.FacebookEmailConfirmationBinding;
import com.project.vivareal.legacyAnalytics.AnalyticsManager;
import com.project.vivareal.login.LoginViewModel;
import com.project.vivareal.pojos.User;
import com.project.vivareal.user.LoginState;
import com.project.vivareal.util.SmartlockUtil;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import retrofit.RetrofitError;
import retrofit2.HttpException;

public class FacebookEmailConfirmationActivity extends AppCompatActivity {
    private User mUser;
    private Lazy<LoginViewModel> loginViewModel = KoinJavaComponent.inject(LoginViewModel.class);
    private Lazy<ErrorHandler> errorHandler = KoinJavaComponent.inject(ErrorHandler.class);

    /**
     * Accepts errors from both Retrofit versions: a 422 from either opens the confirmation-sent
     * screen without finishing this one. A missing Facebook e-mail and every other error are
     * recorded and shown in a dialog.
     */
    private void handleLoginError(Throwable e) {
        if (e instanceof RetrofitError) {
            // Skipped while finishing, and also when the RetrofitError has no HTTP response; in
            // those cases nothing is shown.
            if (!isFinishing() &&
                    ((RetrofitError) e).getResponse() != null &&
                    ((RetrofitError) e).getResponse().getStatus() == 422) {
                Intent intent = new Intent(this, EmailConfirmationSentActivity.class);
                intent.putExtra("com.project.vivareal.login.LoginActivity.EMAIL", mUser.getEmail());
                startActivity(intent);
            }
        } else if (e instanceof HttpException && ((HttpException) e).code() == 422) {
            if (!isFinishing()) {
                Intent intent = new Intent(this, EmailConfirmationSentActivity.class);
                intent.putExtra("com.project.vivareal.login.LoginActivity.EMAIL", mUser.getEmail());
                startActivity(intent);
            }
        } else if (e instanceof FacebookMissingEmailException) {
            showErrorDialog(e, R.string.label_user_facebook_missing_email);
        } else {
            showErrorDialog(e, R.string.label_unexpected_error);
        }
    }

    public static void launchActivity(Activity activity, User user) {
        Intent intent = new Intent(activity, FacebookEmailConfirmationActivity.class);
        intent.putExtra("com.project.vivareal.login.LoginActivity.USER", user);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Records the exception first, then shows its message under the given title with a
     * dismiss-only OK button.
     */
    private void showErrorDialog(Throwable e, @StringRes int titleStringId) {
        errorHandler.getValue().recordException(e);
        GUIUtils.showAlertDialog(this,
                titleStringId,
                e.getMessage(),
                android.R.string.ok,
                (dialogInterface, i) -> dialogInterface.dismiss());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 comes from FacebookEmailChangeActivity.launchActivity; this screen closes
        // whatever the result, but returns RESULT_OK only when the change screen did.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
            }
            finish();
        }
    }

    public void onConfirmationButtonClicked(View view) {
        // Disabling the button before the call stops a second tap from sending another
        // confirmation while the first is pending.
        view.setEnabled(false);
        loginViewModel.getValue().confirmFacebookEmail(mUser);

        // Reports facebookEmailChanged with false on this path.
        VivaApplication.getInstance().getAnalyticsManager().facebookEmailChanged(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The user has to be read before binding, because the layout shows its e-mail.
        mUser = (User) getIntent().getSerializableExtra("com.project.vivareal.login.LoginActivity.USER");
        FacebookEmailConfirmationBinding binding = DataBindingUtil.setContentView(this, R.layout.facebook_email_confirmation);
        binding.setUserEmail(mUser.getEmail());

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

    public void onNegativeButtonClicked(View view) {
        // Starts the change screen for result, so its outcome comes back through onActivityResult
        // above.
        FacebookEmailChangeActivity.launchActivity(this, mUser);
    }
}
