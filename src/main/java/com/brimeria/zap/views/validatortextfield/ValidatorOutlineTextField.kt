/*
 * Wraps a Material outlined text field in a column and keeps two results apart: the validity flag
 * the caller sees and the error message shown under the field. The text and the flags live in the
 * caller's ValidatorConfig state. The message and the focus history are local remembered state.
 */
package com.brimeria.zap.views.validatortextfield

import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import com.brimeria.zap.views.validatortextfield.validator.ValidatorConfig

/**
 * An outlined text field checked by the config's validators when it loses focus and whenever the
 * caller sets shouldValidate; the first failing validator's message shows under it. The caller's
 * isFieldValid follows the text at once, without the message.
 */
@Composable
fun ValidatorOutlineTextField(config: ValidatorConfig) {
    // The message of the first failing validator; null means no error outline and no caption.
    var error: String? by remember { mutableStateOf(null) }
    // Set on the first focus, so the unfocused callback that Compose sends when the field first
    // appears shows no error.
    var wasFocused by remember { mutableStateOf(false) }

    fun validate() {
        // firstOrNull stops at the first failure, so only that validator's message is shown, in
        // list order. With no validators the field counts as valid.
        val failed = config.validators.firstOrNull { !it.validate(config.text.value) }
        config.isFieldValid.value = failed == null
        error = failed?.messageError
    }

    // Runs again on every text change, so isFieldValid follows each keystroke while the shown
    // message stays until validate runs again.
    LaunchedEffect(config.text.value) {
        config.isFieldValid.value = config.validators.all { it.isValid(config.text.value) }
    }

    // Keyed on the flag, so it runs each time shouldValidate changes. Turning the flag on
    // validates at once; turning it off leaves the current message in place.
    LaunchedEffect(config.shouldValidate.value) {
        if (config.shouldValidate.value) validate()
    }

    Column(modifier = config.modifier) {
        // Input longer than maxLength is cut: with maxLength 5, pasting "1234567" stores "12345".
        // Once shouldValidate is on, every edit also refreshes the message.
        OutlinedTextField(
            value = config.text.value,
            onValueChange = {
                config.text.value = it.take(config.maxLength)
                if (config.shouldValidate.value) validate()
            },
            modifier = Modifier.onFocusChanged {
                if (it.isFocused) {
                    wasFocused = true
                } else if (wasFocused) {
                    // Leaving a field that has had focus validates it, so the message appears when
                    // the user moves on.
                    validate()
                }
                // The caller is told of every focus change, including the first unfocused one.
                config.onFocusEvent(it.isFocused)
            },
            label = { Text(config.label) },
            isError = error != null,
            visualTransformation = config.visualTransformation,
            keyboardOptions = config.keyboardOptions,
            singleLine = true
        )
        error?.let {
            Text(text = it, color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption)
        }
    }
}
