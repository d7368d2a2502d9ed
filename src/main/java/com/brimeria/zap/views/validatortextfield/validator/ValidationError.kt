package com.brimeria.zap.views.validatortextfield.validator

/**
 * A failed validation, sent to the listener of the [Validator] that failed.
 */
data class ValidationError(val origin: Validator)
