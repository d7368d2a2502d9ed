package com.brimeria.zap.views.validatortextfield.validator

/**
 * Basic validator class.
 *
 * This class provides useful methods and properties for building
 * input validators (for instance [CPFValidator], [PhoneNumberValidator]).
 */
abstract class Validator {
    /**
     * At most one listener; a later setErrorListener replaces the earlier one.
     */
    private var errorListener: ((ValidationError) -> Unit)? = null

    abstract val messageError: String

    /**
     * Called to set the [listener] that will receive validation error
     * events specific for this [Validator] class.
     */
    open fun setErrorListener(listener: (ValidationError) -> Unit) {
        this.errorListener = listener
    }

    /**
     * This method will handle the parameter text to check if it
     * satisfy the setup validation.
     *
     * @param text The text to be validated.
     * @return true if is a valid text, false otherwise.
     */
    fun validate(text: String): Boolean {
        // With no listener set, a failure is only seen in the return value.
        val result = isValid(text)

        if (!result) {
            // The listener fires only on failure, once per call; passing calls send no clear
            // event.
            errorListener?.invoke(
                ValidationError(
                    origin = this
                )
            )
        }

        return result
    }

    /**
    * The subclass should implement this method if you have your own way to validate a text.
    *
    * @param text The text to be validated.
    * @return true if is a valid text.
    */
    abstract fun isValid(text: String): Boolean
}
