/*
 * Accepts only 10 or 11 bare digits: two digits, then 2–5 or 9 followed by 1–9, then seven more.
 */
package com.brimeria.zap.views.validatortextfield.validator

internal class PhoneNumberValidator(override val messageError: String) : Validator() {
    override fun isValid(text: String): Boolean {
        val phoneRegex = Regex("[0-9]{2}(?:[2-5]|9[1-9])(\\d{3}\\d{4})")
        return text.matches(phoneRegex)
    }
}
