/*
 * Checks a CPF by dropping non-digits and requiring exactly eleven digits that are not all equal.
 * The last two digits must then match check digits computed from the first nine, so masked input
 * with dots and a hyphen is still accepted.
 */
package com.brimeria.zap.views.validatortextfield.validator

internal class CPFValidator(override val messageError: String) : Validator() {
    override fun isValid(text: String): Boolean {
        if (text.isEmpty()) return false

        val keepDigits = text.filter { it.isDigit() }
        val digits = keepDigits.map { it.toString().toInt() }

        if (digits.size != CPF_SIZE || digits.all { it == digits[0] }) return false

        // Check digits: weighted sums modulo 11, where a remainder of 10 counts as 0
        val d10 = (0..8).sumOf { (it + 1) * digits[it] }
            .let { result -> (result % MODULE_CPF).let { if (it >= 10) 0 else it } }

        // Digits 0..8 get weights 0..8, and the first check digit gets weight 9.
        val d11 = (0..8).sumOf { it * digits[it] }
            .let { result -> ((result + d10 * 9) % MODULE_CPF).let { if (it >= 10) 0 else it } }

        return digits[9] == d10 && digits[10] == d11
    }

    private companion object {
        const val MODULE_CPF = 11
        const val CPF_SIZE = 11
    }
}
