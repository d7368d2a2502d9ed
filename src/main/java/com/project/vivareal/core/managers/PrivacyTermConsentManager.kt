/*
 * Decides whether the privacy terms have been accepted, records the user's answer and shows the
 * accept/decline dialog. Device preferences and the logged-in user's account flag are combined, so
 * consent from either source counts. The dialog only reports the choice; recording it is left to
 * the caller through sendPrivacyTermsUserConsent.
 */
package com.project.vivareal.core.managers

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.jalderex.core.domain.exception.AccountException
import com.jalderex.core.domain.interactor.account.SendLGPDConsentInteractor
import com.project.vivareal.core.R
import com.project.vivareal.core.common.SystemPreferences
import com.project.vivareal.core.controllers.UserController
import io.reactivex.Observable

/**
 * The user's consent to the privacy terms: kept on the device, and recorded on the account when
 * the user accepts while logged in.
 */
class PrivacyTermConsentManager(
    private val systemPreferences: SystemPreferences,
    private val userController: UserController,
    private val sendLGPDConsentInteractor: SendLGPDConsentInteractor
) {

    enum class UserConsentDialogResult { ACCEPTED, DECLINED }

    data class Result(val consent: Boolean)

    /**
     * True when a logged-in user's account carries the consent flag or when consent was saved on
     * the device; a logged-out user relies on the device flag alone.
     */
    fun userHasConsentWithPrivacyTerms(): Boolean =
        (userController.isUserLogged && userController.user?.privacyTermsUserConsent == true) ||
            systemPreferences.userHasAlreadyConsentedToPrivacyTerms()

    /**
     * Saves the answer locally; a user who is not logged in gets UserNotLoggedException, since
     * there is no account to record it on. A refusal is not sent.
     */
    fun sendPrivacyTermsUserConsent(consent: Boolean): Observable<Result> {
        /**
         * Saved first so the device keeps the answer even when the user isn't logged in or the
         * account call below fails.
         */
        systemPreferences.saveLocalUserConsent(consent)
        if (!userController.isUserLogged) {
            return Observable.error(AccountException.UserNotLoggedException())
        }
        if (!consent) {
            return Observable.just(Result(false))
        }
        /**
         * Whatever the interactor emits is replaced by Result(true), and its errors reach the
         * subscriber unchanged.
         */
        return sendLGPDConsentInteractor.execute().map { Result(true) }
    }

    /**
     * The dialog is shown on the given activity, and onResult runs from a button click; closing it
     * any other way never calls onResult.
     */
    fun showUserConsentDialog(activity: Activity, onResult: (UserConsentDialogResult) -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.privacy_terms_consent_title)
            .setMessage(R.string.privacy_terms_consent_message)
            .setPositiveButton(R.string.privacy_terms_consent_accept) { _, _ ->
                onResult(UserConsentDialogResult.ACCEPTED)
            }
            .setNegativeButton(R.string.privacy_terms_consent_decline) { _, _ ->
                onResult(UserConsentDialogResult.DECLINED)
            }
            .show()
    }
}
