/*
 * Closed set of lead form outcomes: idle, validation errors as an integer-to-integer map,
 * validated contact details, and consent save success or failure.
 */
package com.project.vivareal.propertyDetails.viewmodel.states

sealed class LeadFormState {
    object IDLE: LeadFormState()
    data class LeadFormValidationErrors(val errors: Map<Int, Int>): LeadFormState()
    data class LeadFormValidInfo(val name: String, val phoneNumber: String?, val email: String?): LeadFormState()
    data class UserConsentSaved(val consent: Boolean): LeadFormState()
    data class UserConsentSaveError(val error: Throwable) : LeadFormState()
}
