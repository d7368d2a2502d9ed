package com.project.vivareal.core.managers

import com.project.vivareal.core.common.EmailUtil
import com.project.vivareal.core.common.PhoneUtil

/**
 * Checks the contact data of a lead: a well-formed e-mail and a Brazilian phone number given as
 * digits (area code included).
 */
class LeadValidator {

    fun isValidEmail(email: String?): Boolean = EmailUtil.isValidEmailAddress(email)

    fun isValidPhoneNumber(phone: String?): Boolean = PhoneUtil.isValidPhoneNumber(phone)
}
