/*
 * Groups the settings for one validated text field. It holds mutable state for the text, for
 * whether to validate and for the validity result, along with the validators, display and keyboard
 * options, a length limit and a focus callback.
 */
package com.brimeria.zap.views.validatortextfield.validator

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

data class ValidatorConfig(
    val modifier: Modifier,
    val validators: List<Validator>,
    val text: MutableState<String>,
    val shouldValidate: MutableState<Boolean>,
    val isFieldValid: MutableState<Boolean>,
    val label: String,
    val visualTransformation: VisualTransformation,
    val keyboardOptions: KeyboardOptions,
    val maxLength: Int,
    val onFocusEvent: (Boolean) -> Unit
)
