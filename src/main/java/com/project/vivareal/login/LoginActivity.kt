/*
 * Checks the typed e-mail and password on the screen and, only when both pass, asks LoginViewModel
 * to log in. The screen then follows the LiveData state that the view model publishes. Loading
 * toggles the spinner. Success returns RESULT_OK and closes. Error hides the spinner and hands the
 * error, with a User built from the typed e-mail, to LoginErrorHandler. The sign-up screen is
 * started for a result, which onActivityResult turns into either a close or a prefilled e-mail.
 * The views are lateinit, so onCreate binds them before any listener or the observer can run.
 */
package com.project.vivareal.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputLayout
import com.project.vivareal.R
import com.project.vivareal.activity.ExecuteForgotPasswordActivity
import com.project.vivareal.core.common.EmailUtil
import com.project.vivareal.core.ui.activities.TrackableActionBarActivity
import com.project.vivareal.newAccount.NewAccountActivity
import com.project.vivareal.pojos.User
import com.project.vivareal.user.LoginState
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * E-mail and password login. Callers start it for a result and get RESULT_OK once the user is
 * signed in; from here the user can also ask for a new password or create an account.
 */
class LoginActivity : TrackableActionBarActivity() {

    /**
     * Koin resolves it lazily on first use and, as an Android ViewModel, it is kept across
     * configuration changes.
     */
    private val loginViewModel: LoginViewModel by viewModel()

    private lateinit var emailInput: TextInputLayout
    private lateinit var passwordInput: TextInputLayout
    private lateinit var progress: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        emailInput = findViewById(R.id.til_login_email)
        passwordInput = findViewById(R.id.til_login_password)
        progress = findViewById(R.id.pb_login)

        findViewById<View>(R.id.btn_login).setOnClickListener { onLoginClicked() }
        findViewById<View>(R.id.txt_forgot_password).setOnClickListener { onForgotPasswordClicked() }
        findViewById<View>(R.id.txt_create_account).setOnClickListener {
            // Started for a result so that the sign-up outcome comes back to onActivityResult
            // under REQUEST_NEW_ACCOUNT.
            val intent = Intent(this, NewAccountActivity::class.java).putExtra("external_request", true)
            startActivityForResult(intent, REQUEST_NEW_ACCOUNT)
        }

        // Tied to this activity's lifecycle, so states arrive only while it is started and the
        // observer is dropped on destroy. After a rotation the latest state is delivered again to
        // the new instance. Any state other than the three handled is ignored.
        loginViewModel.state.observe(this) { state ->
            when (state) {
                is LoginState.Loading -> progress.isVisible = state.isLoading
                is LoginState.Success -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is LoginState.Error -> {
                    progress.isVisible = false
                    // typedUser reads the e-mail field when the error arrives, which may differ
                    // from the value that was submitted.
                    LoginErrorHandler.handleLoginError(this, state.error, typedUser())
                }
                else -> Unit
            }
        }
    }

    /**
     * The e-mail is null when the layout gives no EditText, and the provider is always "VR" on
     * this screen.
     */
    private fun typedUser() = User().apply {
        email = emailInput.editText?.text?.toString()
        provider = "VR"
    }

    private fun onLoginClicked() {
        val email = emailInput.editText?.text?.toString().orEmpty()
        val password = passwordInput.editText?.text?.toString().orEmpty()
        // Both fields are checked before deciding, so both messages can show at once, and a null
        // error clears a message from an earlier attempt. For example, a valid e-mail with an
        // empty password marks only the password and sends no request.
        emailInput.error = if (EmailUtil.isValidEmailAddress(email)) null else getString(R.string.label_invalid_email)
        passwordInput.error = if (password.isEmpty()) getString(R.string.label_required_field) else null
        if (emailInput.error == null && passwordInput.error == null) {
            loginViewModel.loginWithEmail(email, password)
        }
    }

    private fun onForgotPasswordClicked() {
        val email = emailInput.editText?.text?.toString().orEmpty()
        if (EmailUtil.isValidEmailAddress(email)) {
            startActivity(
                Intent(this, ExecuteForgotPasswordActivity::class.java)
                    .putExtra("com.project.vivareal.login.LoginActivity.EMAIL", email)
            )
        } else {
            // An empty or malformed e-mail opens nothing and only marks the field.
            emailInput.error = getString(R.string.label_invalid_email)
        }
    }

    /**
     * A sign-up that ended signed in closes this screen too; one whose login failed (-4) hands its
     * user back, whose e-mail is filled in here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // super runs first so that fragments of this activity still get their own results; results
        // for any other request stop here.
        if (requestCode != REQUEST_NEW_ACCOUNT) return
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        } else if (resultCode == RESULT_LOGIN_AFTER_SIGN_UP_FAILED) {
            // as? gives null when the extra is missing or is not a User, and setText(null) then
            // empties the field. Any other result code, such as RESULT_CANCELED, leaves the screen
            // unchanged.
            val user = data?.getSerializableExtra("com.project.vivareal.login.LoginActivity.USER") as? User
            emailInput.editText?.setText(user?.email)
        }
    }

    override fun getScreenName() = "loginScreen"

    private companion object {
        const val REQUEST_NEW_ACCOUNT = 1
        /**
         * A custom code, apart from RESULT_OK (-1) and RESULT_CANCELED (0), that the sign-up
         * result has to match to reach the prefill branch.
         */
        const val RESULT_LOGIN_AFTER_SIGN_UP_FAILED = -4
    }
}
