/*
 * Filled and outlined Material buttons share one private content slot that shows either the label
 * or a small spinner. The isLoading flag both disables the button and swaps the content, so a
 * loading button cannot fire onClick again. Each button passes the spinner the color that matches
 * its own content.
 */
package com.brimeria.zap.views.base.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A filled button; while loading it shows a spinner in place of the text and takes no clicks.
 */
@Composable
fun PrimaryButton(modifier: Modifier = Modifier, text: String, isLoading: Boolean = false, onClick: () -> Unit) {
    // enabled is the inverse of isLoading, so clicks are ignored only while loading.
    Button(modifier = modifier, enabled = !isLoading, onClick = onClick) {
        ButtonContent(text, isLoading, MaterialTheme.colors.onPrimary)
    }
}

/**
 * An outlined button, loading as [PrimaryButton] does.
 */
@Composable
fun SecondaryButton(modifier: Modifier = Modifier, text: String, isLoading: Boolean = false, onClick: () -> Unit) {
    OutlinedButton(modifier = modifier, enabled = !isLoading, onClick = onClick) {
        // The outlined button sits on the surface color rather than on primary, so its spinner is
        // drawn in primary.
        ButtonContent(text, isLoading, MaterialTheme.colors.primary)
    }
}

@Composable
private fun ButtonContent(text: String, isLoading: Boolean, color: Color) {
    if (isLoading) {
        CircularProgressIndicator(modifier = Modifier.size(20.dp), color = color, strokeWidth = 2.dp)
    } else {
        Text(text = text)
    }
}
