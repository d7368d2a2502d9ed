/*
 * Judges the tenant form from shared Compose states. The three validity flags are tri-state: null
 * until checked, then true or false. The household and pet fields are checked from their raw
 * values.
 */
package com.jalderex.proposal.model

import androidx.compose.runtime.MutableState

class TenantInfoFormStatus(
    val isPhoneNumberValid: MutableState<Boolean?>,
    val isNameValid: MutableState<Boolean?>,
    val isDocumentValid: MutableState<Boolean?>,
    private val liveWith: MutableState<String>,
    private val numberPeopleLiveWith: MutableState<String>,
    private val moreInfoPet: MutableState<String>,
    private val hasPet: MutableState<Boolean>,
    val shouldValidate: MutableState<Boolean>
) {

    /**
     * True once name, document and phone have each been checked, even if a check failed.
     */
    fun areFieldsFilled(): Boolean {
        return isFilled(isNameValid) &&
                isFilled(isDocumentValid) &&
                isFilled(isPhoneNumberValid)
    }

    fun isFormValid(): Boolean {
        return isTrue(isNameValid) && isTrue(isDocumentValid) && isTrue(isPhoneNumberValid) &&
                liveWith.value.isNotEmpty() &&  isLiveWithValid(liveWith.value, numberPeopleLiveWith.value) &&
                isPetInfoValid()
    }

    /**
     * If liveWith equals HouseHold.ALONE's value, an empty count passes. Any other value needs a
     * non-empty count.
     */
    fun isLiveWithValid(liveWith: String, numberPeopleLiveWith: String): Boolean {
        return liveWith == HouseHold.ALONE.value || numberPeopleLiveWith.isNotEmpty()
    }

    fun isFilled(state: MutableState<*>): Boolean {
        return state.value != null
    }

    fun isTrue(state: MutableState<Boolean?>): Boolean {
        return state.value == true
    }

    fun isPetInfoValid(): Boolean {
        // A pet needs a description, but with no pet the description is ignored.
        return !hasPet.value || (hasPet.value && moreInfoPet.value.isNotEmpty())
    }
}
