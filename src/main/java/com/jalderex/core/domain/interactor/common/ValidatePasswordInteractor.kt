/*
 * Checks the length against MIN_LENGTH and requires at least one letter and one digit.
 */
package com.jalderex.core.domain.interactor.common

/**
 * A password needs at least eight characters, with letters and digits.
 */
class ValidatePasswordInteractor {
    /**
     * For example, "abcdefg1" passes, while "abcdefgh" fails for lack of a digit.
     */
    fun execute(password: String): Boolean =
        password.length >= MIN_LENGTH && password.any { it.isLetter() } && password.any { it.isDigit() }

    companion object {
        const val MIN_LENGTH = 8
    }
}
