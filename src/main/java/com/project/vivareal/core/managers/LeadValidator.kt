/*
 * A thin wrapper that forwards to EmailUtil and PhoneUtil so that callers can hold it as an
 * instance; nulls are passed through to those utilities unchanged.
 */
package com.project.vivareal.core.managers

import com.project.vivareal.core.common.EmailUtil
import com.project.vivareal.core.common.PhoneUtil

/**
 * Checks the contact fields of a lead; the phone is expected as digits only (area code and number).
 */
class LeadValidator {

    fun isValidEmail(email: String?): Boolean = EmailUtil.isValidEmailAddress(email)

    fun isValidPhoneNumber(phoneNumber: String?): Boolean = PhoneUtil.isValidPhoneNumber(phoneNumber)
}
