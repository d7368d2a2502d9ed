package com.project.vivareal.propertyDetails.rentalsscheduler

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.VisualTransformation
import com.brimeria.zap.views.validatortextfield.validator.Validator

/**
 * The validator, mask and keyboard of one proposal field.
 */
data class OutlineTextFieldParams(
    val validationError: Validator,
    val visualTransformation: VisualTransformation,
    val keyboardOptions: KeyboardOptions
)
