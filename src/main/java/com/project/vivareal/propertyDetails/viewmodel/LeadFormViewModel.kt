/*
 * Validates a lead contact form and records whether the user consented to the privacy terms,
 * reporting each result by posting a LeadFormState. Consent saving goes through
 * PrivacyTermConsentManager asynchronously, and the subscription is tied to the inherited
 * disposables. Validation runs synchronously through LeadValidator and posts either the accepted
 * fields or a map of the failed fields.
 */
package com.project.vivareal.propertyDetails.viewmodel

import com.jalderex.core.domain.exception.AccountException
import com.project.vivareal.core.common.BaseViewModel
import com.project.vivareal.core.ext.disposedBy
import com.project.vivareal.core.ext.mainThreadSafe
import com.project.vivareal.core.ext.removeWhiteSpace
import com.project.vivareal.core.managers.LeadValidator
import com.project.vivareal.core.managers.PrivacyTermConsentManager
import com.project.vivareal.propertyDetails.R
import com.project.vivareal.propertyDetails.viewmodel.states.LeadFormState

class LeadFormViewModel(
    private val privacyTermConsentManager: PrivacyTermConsentManager,
    private val validationManager: LeadValidator
) : BaseViewModel<LeadFormState>(LeadFormState.IDLE) {

    fun saveUserConsent(consent: Boolean) {
        // On success the state carries the same consent flag that was sent, so observers know
        // which choice was stored.
        privacyTermConsentManager
            .sendPrivacyTermsUserConsent(consent)
            .mainThreadSafe()
            .subscribe(
                { _state.postValue(LeadFormState.UserConsentSaved(consent)) },
                {
                    // A user who is not logged in is reported as saved, exactly like a success;
                    // only other errors become UserConsentSaveError.
                    when (it) {
                        is AccountException.UserNotLoggedException -> _state.postValue(
                            LeadFormState.UserConsentSaved(
                                consent
                            )
                        )
                        else -> _state.postValue(LeadFormState.UserConsentSaveError(it))
                    }
                }
            ).disposedBy(disposables)
    }

    fun userHasAlreadyConsentedToPrivacyTerms(): Boolean {
        return privacyTermConsentManager.userHasConsentWithPrivacyTerms()
    }

    fun validateLeadInfo(name: String?, email: String?, phone: String?, isPhoneRequired: Boolean) {
        // Keys are view ids of the failing inputs and values are the string resources for their
        // messages, so each field holds at most one error.
        val errors = mutableMapOf<Int, Int>()
        if (!validationManager.isValidEmail(email)) {
            errors[R.id.et_email] = R.string.label_lead_inform_email
        }
        // Characters other than letters, digits and spaces are dropped, then the spaces too; for
        // example "(11) 9 8765-4321" becomes "11 9 87654321" and then "11987654321".
        val phoneNumber = phone?.replace("[^A-Za-z0-9 ]".toRegex(), "")
        val standardizedPhone  = phoneNumber?.removeWhiteSpace()
        // The phone is checked only when isPhoneRequired is set, while the email is always
        // checked.
        if (isPhoneRequired && !validationManager.isValidPhoneNumber(standardizedPhone)) {
            errors[R.id.et_phone] = R.string.label_lead_inform_phone
        }
        if (name.isNullOrEmpty()) {
            errors[R.id.et_name] = R.string.label_lead_inform_mame
        }

        if (errors.isEmpty()) {
            // name is non-null here because a null or empty name would have added an error, and
            // the phone is posted as typed, not in its standardized form.
            _state.postValue(LeadFormState.LeadFormValidInfo(name!!, phone, email))
        } else {
            _state.postValue(LeadFormState.LeadFormValidationErrors(errors.toMap()))
        }
    }
}
