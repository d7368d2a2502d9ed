/*
 * Rejects only the empty string, so text made only of spaces still passes.
 */
package com.brimeria.zap.views.validatortextfield.validator

internal class EmptyValidator(override val messageError: String) : Validator() {
    override fun isValid(text: String): Boolean {
        return text.isNotEmpty()
    }
}
