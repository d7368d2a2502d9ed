/*
 * Sign-up screen that creates an account from name, email and password, or signs the user in
 * through Facebook or Google. Form input is checked when a field loses focus and on submit, then
 * handed to NewAccountViewModel, whose state stream turns into field errors, an error dialog or
 * success. Social sign-ins hand their tokens to LoginViewModel, whose state leads to the same
 * success path. mUser holds the user of the current attempt, and its provider decides in
 * onSignUpSuccess whether to leave at once or show the email confirmation screen. One progress
 * dialog is shown while work runs, and it is dismissed at the start of each state callback, on
 * pause and on finish.
 */
package com.project.vivareal.newAccount;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.material.textfield.TextInputLayout;
import com.jalderex.madmetrics.events.consumers.account.LoginFacebookEvent;
import com.jalderex.madmetrics.events.consumers.account.LoginGoogleEvent;
import com.project.vivareal.R;
import com.project.vivareal.VivaApplication;
import com.project.vivareal.activity.EmailConfirmationSentActivity;
import com.project.vivareal.activity.FacebookEmailConfirmationActivity;
import com.project.vivareal.analytics.Analytics;
import com.project.vivareal.base.api.FacebookAPI;
import com.project.vivareal.core.common.EmailUtil;
import com.project.vivareal.core.common.ErrorHandler;
import com.project.vivareal.core.common.GUIUtils;
import com.project.vivareal.core.common.IAnalyticsManager;
import com.project.vivareal.core.controllers.UserController;
import com.project.vivareal.core.exceptions.AccountResponseException;
import com.project.vivareal.core.exceptions.ServerResponseException;
import com.project.vivareal.core.lgpd.LGPDStringProviderImpl;
import com.project.vivareal.core.lgpd.PrivacyTermsTextFactory;
import com.project.vivareal.core.managers.PrivacyTermConsentManager;
import com.project.vivareal.core.ui.activities.TrackableActionBarActivity;
import com.project.vivareal.core.ui.fragments.ProgressDialogFragment;
import com.project.vivareal.login.LoginErrorHandler;
import com.project.vivareal.login.LoginViewModel;
import com.project.vivareal.pojos.Lead;
import com.project.vivareal.pojos.User;
import com.project.vivareal.task.google.GoogleLoginTask;
import com.project.vivareal.task.google.GoogleRequestListener;
import com.project.vivareal.user.LoginState;
import com.project.vivareal.util.MainActivityIntentCreator;
import com.project.vivareal.util.SmartlockUtil;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import retrofit.RetrofitError;

/**
 * Facebook results arrive through FacebookAPI.OnLoginListener and Google results through
 * GoogleRequestListener. A successful sign-in token from either is passed on to LoginViewModel.
 */
public class NewAccountActivity extends TrackableActionBarActivity implements FacebookAPI.OnLoginListener, GoogleRequestListener {

    /**
     * Each dependency is a Koin Lazy that is resolved only on its first getValue call, so
     * injecting them in the constructor does not build them.
     */
    private Lazy<NewAccountViewModel> newAccountViewModel;
    private Lazy<Analytics> analytics;
    private Lazy<IAnalyticsManager> analyticsManagerLazy;
    private Lazy<LoginViewModel> loginViewModel;
    private Lazy<ErrorHandler> errorHandler;
    private Lazy<UserController> userControllerLazy;
    private Lazy<PrivacyTermConsentManager> privacyTermConsentManagerLazy;

    private Toolbar mToolbar;

    private TextInputLayout mWrapName;
    private TextInputLayout mWrapEmail;
    private TextInputLayout mWrapPassword;
    private GoogleLoginTask mGoogleLoginTask;

    private ProgressDialogFragment progressFragment;

    private FacebookAPI mFacebookAPI;

    private String mScreenSource;
    private CallbackManager callbackManager;
    private View rootContainer;

    /**
     * Must be set before onSignUpSuccess runs, because that method reads its provider and email.
     * It is set by register, by a Facebook or Google success, and by the LoginState.Success user.
     */
    private User mUser;

    public NewAccountActivity() {
        this.newAccountViewModel = KoinJavaComponent.inject(NewAccountViewModel.class);
        this.analytics = KoinJavaComponent.inject(Analytics.class);
        this.analyticsManagerLazy = KoinJavaComponent.inject(IAnalyticsManager.class);
        this.loginViewModel = KoinJavaComponent.inject(LoginViewModel.class);
        this.errorHandler = KoinJavaComponent.inject(ErrorHandler.class);
        this.userControllerLazy = KoinJavaComponent.inject(UserController.class);
        this.privacyTermConsentManagerLazy = KoinJavaComponent.inject(PrivacyTermConsentManager.class);
    }

    private void handleInvalidPassword() {
        mWrapPassword.setError(getString(R.string.label_invalid_password_minimium));
        mWrapPassword.setErrorEnabled(true);
        mWrapPassword.getEditText().requestFocus();
    }

    private void handleInvalidEmail() {
        mWrapEmail.setError(getString(R.string.label_invalid_email));
        mWrapEmail.setErrorEnabled(true);
        mWrapEmail.getEditText().requestFocus();
    }

    private void handleEmptyNameError() {
        mWrapName.getEditText().requestFocus();
        mWrapName.setError(getString(R.string.error_name_surname));
        mWrapName.setErrorEnabled(true);
    }

    /**
     * Records the throwable before showing its message in a warning dialog with a single OK
     * button.
     */
    private void handleErrors(Throwable t) {
        errorHandler.getValue().recordException(t);
        GUIUtils.showAlertDialog(this, R.string.label_title_warning, t.getMessage(), android.R.string.ok);
    }

    private void bind() {

        mToolbar = findViewById(R.id.toolbar);

        mWrapEmail = findViewById(R.id.til_account_edit_email);
        mWrapPassword = findViewById(R.id.til_account_edit_password);
        mWrapName = findViewById(R.id.til_account_edit_name);

        rootContainer = findViewById(R.id.root_container);

        SignInButton signInButton = findViewById(R.id.btn_google_sign_in);
        signInButton.setOnClickListener(view -> {
            onButtonAccountGoogleClicked();
        });
    }

    /**
     * Clearing the reference makes a second call do nothing. While the activity is finishing the
     * call also does nothing, which is why finish dismisses before calling super.
     */
    private void dismissLoading() {
        if (progressFragment != null && !isFinishing()) {
            progressFragment.dismiss();
            progressFragment = null;
        }
    }

    /**
     * Passes mUser along, so the shared login error handler can act on the user of the failed
     * attempt.
     */
    private void handleLoginError(Throwable throwable) {

        dismissLoading();

        LoginErrorHandler loginErrorHandler = LoginErrorHandler.INSTANCE;
        loginErrorHandler.handleLoginError(this, throwable, mUser);
    }

    private void setSupportActionBar() {
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.signup_title));
        }
    }

    /**
     * Validation here runs only when a field loses focus. The name listener clears its error
     * whenever the field gains focus or holds text, while the email and password listeners only
     * set errors and leave clearing to register.
     */
    private void setUpOnFocus() {
        mWrapName.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && TextUtils.isEmpty(mWrapName.getEditText().getText().toString())) {
                mWrapName.setError(getString(R.string.label_required_field));
                mWrapName.setErrorEnabled(true);
            } else {
                mWrapName.setErrorEnabled(false);
            }
        });

        mWrapEmail.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !EmailUtil.isValidEmailAddress(mWrapEmail.getEditText().getText().toString())) {
                mWrapEmail.setError(getString(R.string.label_invalid_email));
                mWrapEmail.setErrorEnabled(true);
            }
        });

        mWrapPassword.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            boolean isValidPassword = newAccountViewModel.getValue().isPasswordValid(mWrapPassword.getEditText().getText().toString());
            if (!hasFocus && !isValidPassword) {
                mWrapPassword.setError(getString(R.string.label_invalid_password));
                mWrapPassword.setErrorEnabled(true);
            }
        });

        // Prefills the form from the stored lead. The name is used only when the lead also has an
        // email, so a lead with a name but no email leaves both fields blank.
        Lead lead = VivaApplication.getInstance().getSystemPreferences().loadLead();
        if (!TextUtils.isEmpty(lead.getEmail())) {
            mWrapEmail.getEditText().setText(lead.getEmail());
            if (!TextUtils.isEmpty(lead.getName())) {
                mWrapName.getEditText().setText(lead.getName());
            }
        }

        // The keyboard's done action, or the custom sign-up action, submits the form the same way
        // as tapping register, with a null view.
        mWrapPassword.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == R.id.action_signup || actionId == EditorInfo.IME_ACTION_DONE) {
                onButtonAccountRegisterClicked(null);
                return true;
            }
            return false;
        });
    }

    /**
     * Keeps the dialog in a field so dismissLoading can close it. The tag lets onCreate find the
     * dialog again after the activity is recreated.
     */
    private void showLoading(String message) {
        progressFragment = ProgressDialogFragment.newInstance(null, message);
        progressFragment.show(getSupportFragmentManager(), ProgressDialogFragment.DIALOG_TAG);
    }

    /**
     * Unless the caller passed external_request as true, opens the main screen with NEW_TASK and
     * CLEAR_TOP. In every case it returns RESULT_OK and closes.
     */
    private void sendResult() {
        if (!getIntent().getBooleanExtra("external_request", false)) {
            Intent mainActivityIntent = MainActivityIntentCreator.createIntent(this);
            mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(mainActivityIntent);
        }

        setResult(RESULT_OK);

        finish();
    }

    /**
     * Google account creation errors take the same path as every other sign-up failure.
     */
    public void createGoogleError(Exception e) {
        onSignUpError(e);
    }

    /**
     * Stores the created user first, because onSignUpSuccess reads its provider.
     */
    public void createGoogleSuccess(User user) {
        mUser = user;
        onSignUpSuccess();
    }

    /**
     * Dismisses before super.finish, because dismissLoading skips its work once isFinishing is
     * true.
     */
    @Override
    public void finish() {
        dismissLoading();
        super.finish();
    }

    @Override
    public CallbackManager getCallBackManager() {
        return callbackManager;
    }

    /**
     * Every result is forwarded to both the Facebook callback manager and the Google login task. A
     * result with request code 1 and RESULT_OK is passed back to the caller with this activity's
     * intent, and the screen closes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        callbackManager.onActivityResult(requestCode, resultCode, data);
        mGoogleLoginTask.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }

    /**
     * The FacebookAPI is kept in a field so onSignUpError can log out of the same session.
     */
    public void onButtonAccountFacebookClicked(View v) {
        mFacebookAPI = new FacebookAPI(this);
        mFacebookAPI.login(this);
        analytics.getValue().track(new LoginFacebookEvent(), null);
    }

    public void onButtonAccountGoogleClicked() {
        mGoogleLoginTask.startSignInFromActivity(this);
        analytics.getValue().track(new LoginGoogleEvent(), null);
    }

    /**
     * Clears old errors and builds a user with provider "VR" from the three fields. Only the
     * password is checked here; empty name or email comes back from the view model as
     * EmptyUserName or EmptyUserEmail. For example, an empty password shows the required-field
     * error, and a password of "abc" shows the minimal-length message.
     */
    public void onButtonAccountRegisterClicked(View v) {
        mWrapEmail.setErrorEnabled(false);
        mWrapPassword.setErrorEnabled(false);
        mWrapName.setErrorEnabled(false);

        mUser = new User();
        mUser.setName(mWrapName.getEditText().getText().toString());
        mUser.setEmail(mWrapEmail.getEditText().getText().toString());
        mUser.setPassword(mWrapPassword.getEditText().getText().toString());
        mUser.setProvider("VR");

        String password = mWrapPassword.getEditText().getText().toString();
        boolean isPasswordValid = newAccountViewModel.getValue().isPasswordValid(password);
        if (isPasswordValid){
            // Hide keyboard
            GUIUtils.hideSoftKeyboard(this);
            showLoading(getString(R.string.label_loading));
            newAccountViewModel.getValue().createNewAccount(mUser);
        } else {
            // The 8 only fills in the message text; the real check is isPasswordValid.
            String minimalLengthMsg = getString(R.string.label_required_field_minimal, 8);
            String errorMsg = password.isEmpty() ? getString(R.string.label_required_field)
                    : minimalLengthMsg;
            mWrapPassword.setErrorEnabled(true);
            mWrapPassword.setError(errorMsg);
        }
    }

    /**
     * bind must run first, because setSupportActionBar and setUpOnFocus use the views it looks up.
     * The callback manager and the Google task are created here, before any activity result can
     * reach onActivityResult.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_account_layout);

        bind();
        setSupportActionBar();
        setUpOnFocus();

        mScreenSource = getIntent().getStringExtra("screenSource");

        // After recreation the fragment manager restores the dialog on its own. Finding it again
        // by tag lets dismissLoading still close it.
        if (savedInstanceState != null) {
            this.progressFragment = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag(ProgressDialogFragment.DIALOG_TAG);
        }

        analyticsManagerLazy.getValue().accountScreenOpened(mScreenSource);

        callbackManager = CallbackManager.Factory.create();
        mGoogleLoginTask = new GoogleLoginTask(this, 6004, this);

        // Each login state first dismisses any dialog. Success stores the returned user, reports
        // it, saves the credential through SmartlockUtil and continues as a sign-up success. Error
        // goes to the shared login error handler. Loading shows or hides the dialog from its flag.
        loginViewModel.getValue().getState().observe(this, state -> {
            dismissLoading();
            if (state instanceof LoginState.Success) {
                mUser = ((LoginState.Success) state).getUser();
                analyticsManagerLazy.getValue().loginSuccess();
                new SmartlockUtil(this).saveCredential(((LoginState.Success) state).getUser(), null);
                onSignUpSuccess();
            } else if (state instanceof LoginState.Error) {
                handleLoginError(((LoginState.Error) state).getError());
            } else if (state instanceof LoginState.Loading) {
                boolean isLoading = ((LoginState.Loading) state).isLoading();
                if (isLoading){
                    showLoading(getString(R.string.login_label_loading_message));
                } else {
                    dismissLoading();
                }
            }
        });

        // These errors are only recorded, and the user sees nothing.
        loginViewModel.getValue().getErrorLiveData()
            .observe(this, errorHandler.getValue()::recordException);


        newAccountViewModel.getValue().getState().observe(this, this::handleNewAccountStates);

        // The terms text depends on whether a user is logged in and has already agreed to the
        // privacy terms.
        PrivacyTermsTextFactory factory = new PrivacyTermsTextFactory(
            new LGPDStringProviderImpl(
                this,
                userControllerLazy.getValue().isUserLogged(),
                privacyTermConsentManagerLazy.getValue().userHasConsentWithPrivacyTerms()
            )
        );

        final TextView textView = findViewById(R.id.label_accept_terms);
        // LinkMovementMethod is needed for the links inside the terms text to respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        textView.setText(factory.create());
    }

    /**
     * Validation states put the error on the matching field and move focus there. Error records
     * the throwable and shows its message, and Success goes to onSignUpSuccess. Any other state
     * only dismisses the dialog.
     */
    private void handleNewAccountStates(NewAccountState state) {
        dismissLoading();
        if (state instanceof NewAccountState.EmptyUserEmail) {
            handleInvalidEmail();
        } else if (state instanceof NewAccountState.EmptyUserName) {
            handleEmptyNameError();
        } else if (state instanceof NewAccountState.PasswordWrongFormat) {
            handleInvalidPassword();
        } else if (state instanceof NewAccountState.Error){
            Throwable throwable = ((NewAccountState.Error) state).getEx();
            handleErrors(throwable);
        } else if (state instanceof NewAccountState.Success){
            onSignUpSuccess();
        }
    }

    /**
     * Opens the Facebook email confirmation screen for that user, unless this screen is already
     * closing.
     */
    public void onFacebookEmailNotVerified(User user) {
        if (!isFinishing()) {
            FacebookEmailConfirmationActivity.launchActivity(NewAccountActivity.this, user);
        }
    }

    /**
     * Keeps the Facebook user in mUser while LoginViewModel exchanges the signed request. The
     * Success state then replaces it with the user the server returns.
     */
    @Override
    public void onFbLoginSuccess(User user) {
        if (!isFinishing()) {
            showLoading(getString(R.string.label_facebook_signin));
            this.mUser = user;
            loginViewModel.getValue().loginWithFacebook(user.getFbSignedRequest());
        }
    }

    @Override
    public void onFbLoginFailed(Exception exception) {

    }

    /**
     * Up navigation closes the screen, and the item is still passed to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Dismissing before super.onPause keeps the dialog from staying on screen while the activity
     * is in the background.
     */
    @Override
    public void onPause() {
        dismissLoading();
        super.onPause();
    }

    /**
     * Signs out of Facebook and Google first, then picks one of three outcomes. A RetrofitError
     * whose body is an AccountResponseException with field errors joins them one per line, so
     * errors "a" and "b" become "a\nb", and shows them in a warning dialog. The sign-up-then-login
     * failure returns to the caller. Anything else, including null, gets the generic error dialog.
     */
    public void onSignUpError(Exception e) {
        dismissLoading();

        if (mFacebookAPI!=null) {
            mFacebookAPI.logout();
        }

        if(mGoogleLoginTask != null) {
            mGoogleLoginTask.getClient().signOut();
        }

        if (e != null && e instanceof RetrofitError) {
            RetrofitError error = (RetrofitError) e;
            if (error.getBody() != null && error.getBody() instanceof AccountResponseException) {
                AccountResponseException exception = (AccountResponseException) error.getBody();

                List<AccountResponseException.FieldError> fieldErrors = exception.getFieldErrors();
                if (fieldErrors != null && fieldErrors.size() > 0) {
                    StringBuilder errors = new StringBuilder();

                    for (AccountResponseException.FieldError fieldError : fieldErrors) {
                        if (errors.length() > 0) {
                            errors.append("\n");
                        }

                        errors.append(fieldError.getError());
                    }

                    GUIUtils.showAlertDialog(this, R.string.label_title_warning, errors.toString(), android.R.string.ok);

                    return;
                }
            }
        }

        // Returns result code -4 with mUser under the LoginActivity USER key, so the caller can
        // handle a sign-up that succeeded but could not log in.
        if (e instanceof ServerResponseException && ((ServerResponseException) e).getResponse().equals("ERROR_DURING_LOGIN_AFTER_SIGN_UP")) {
            Intent data = new Intent();
            data.putExtra("com.project.vivareal.login.LoginActivity.USER", mUser);
            setResult(-4, data);
            finish();
            return;
        }

        GUIUtils.showErrorDialog(this, e, null);
    }

    /**
     * Users from Facebook or Google leave through sendResult. Any other provider, such as "VR"
     * from the form, is sent to the email confirmation screen with the address, because the email
     * still has to be confirmed. Nothing happens once the screen is finishing.
     */
    public void onSignUpSuccess() {
        if (!isFinishing()) {
            dismissLoading();

            if ("FACEBOOK".equals(mUser.getProvider()) || mUser.getProvider().equals("GOOGLE")) {
                sendResult();
            } else {
                Intent intent = new Intent(this, EmailConfirmationSentActivity.class);
                intent.putExtra("com.project.vivareal.login.LoginActivity.EMAIL", mUser.getEmail());
                startActivity(intent);
            }

            finish();
        }
    }

    /**
     * Going back to login just closes this screen.
     */
    public void onTextViewAccountLoginClicked(View v) {
        finish();
    }

    @Override
    public void requestGoogleError(ApiException exception) {
        onSignUpError(exception);
    }

    /**
     * Shows the dialog before checking the account. A missing ID token or email goes to
     * onSignUpError with null, which dismisses the dialog and shows the generic error.
     */
    @Override
    public void requestGoogleSuccess(GoogleSignInAccount user) {
        showLoading(getString(R.string.label_google_signin));

        if (user.getIdToken() == null || user.getEmail() == null) {
            onSignUpError(null);
        }
        else {
            this.loginViewModel.getValue().loginWithGoogle(user.getIdToken(), user.getEmail());
        }
    }

    /**
     * Name under which this screen is tracked.
     */
    @Override
    public String getScreenName() {
        return "signUpScreen";
    }
}
