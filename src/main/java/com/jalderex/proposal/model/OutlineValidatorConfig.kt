/*
 * Bundles what one outlined text field needs: shared states for its text, its validation trigger
 * and its validity result, plus focus and error callbacks.
 */
package com.jalderex.proposal.model

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

data class OutlineValidatorConfig(
    val modifier: Modifier,
    val validatorType: ValidatorType,
    val text: MutableState<String>,
    val label: String,
    val messageError: String,
    val maxLength: Int,
    val shouldValidate: MutableState<Boolean>,
    val isFieldValid: MutableState<Boolean>,
    val onFocusEvent: (Any) -> Any,
    val errorListener: () -> Any,
)
