/*
 * Turns a login failure into the next screen or an alert on the given activity, choosing the
 * branch by the exception's type. Only the email-not-verified and temporary-password branches
 * finish the current activity. The Facebook branch hands the user on to a confirmation screen.
 * Other errors only show a dialog.
 */
package com.project.vivareal.login

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import com.jalderex.core.domain.exception.AccountException
import com.project.vivareal.R
import com.project.vivareal.activity.EmailConfirmationSentActivity
import com.project.vivareal.activity.FacebookEmailConfirmationActivity
import com.project.vivareal.activity.TemporaryPasswordActivity
import com.project.vivareal.core.common.ErrorHandler
import com.project.vivareal.core.common.GUIUtils
import com.project.vivareal.pojos.User
import org.koin.java.KoinJavaComponent.inject

object LoginErrorHandler {

    /**
     * Resolved lazily from Koin on first use, so it is only looked up when an unexpected error
     * reaches the else branch.
     */
    private val errorHandler by inject<ErrorHandler>(ErrorHandler::class.java)

    @JvmStatic
    fun handleLoginError(context: Activity, error: Throwable?, user: User?) {
        when (error) {
            is AccountException.EmailNotVerifiedException -> {
                // With a null user nothing happens for this error: no screen opens and the
                // activity stays open.
                user?.run {
                    val intent = Intent(context, EmailConfirmationSentActivity::class.java)
                    intent.putExtra(
                        "com.project.vivareal.login.LoginActivity.EMAIL",
                        email
                    )
                    context.startActivity(intent)
                    // Finishing right after starting the next screen keeps the login screen off
                    // the back stack.
                    context.finish()
                }
            }
            is AccountException.TemporaryPasswordMatchesException -> {
                context.startActivity(Intent(context, TemporaryPasswordActivity::class.java))
                context.finish()
            }
            is AccountException.FacebookNotExistsException -> {
                // Skipped while the activity is already finishing, so the confirmation screen is
                // not opened from a login screen that is going away.
                if (!context.isFinishing) {
                    FacebookEmailConfirmationActivity.launchActivity(context, user)
                }
            }
            is AccountException.CredentialsExceptions -> {
                // The body comes from a fixed string resource, so the exception's own message is
                // not shown for bad credentials.
                GUIUtils.showAlertDialog(
                    context,
                    R.string.label_title_warning,
                    R.string.label_user_not_found,
                    android.R.string.ok
                ) { dialogInterface: DialogInterface, i: Int ->
                    onUserNotFoundOk(
                        dialogInterface,
                        i
                    )
                }
            }
            else -> {
                // A null error matches no type check and ends up here, where `run` on null does
                // nothing, so no dialog appears.
                error?.run {
                    // Only a non-null message is logged, but the dialog below is shown even when
                    // the message is null.
                    message?.let { errorHandler.log(it) }
                    GUIUtils.showAlertDialog(
                        context,
                        R.string.label_unexpected_error,
                        this.message,
                        android.R.string.ok
                    ) { dialogInterface: DialogInterface, i: Int ->
                        onUnexpectedErrorOk(
                            dialogInterface,
                            i
                        )
                    }
                }
            }
        }
    }

    private fun onUserNotFoundOk(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onUnexpectedErrorOk(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
