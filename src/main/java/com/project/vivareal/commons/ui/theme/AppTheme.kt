/*
 * AppTheme applies the app's colours, shared typography and rounded shapes to every composable
 * inside it.
 */
package com.project.vivareal.commons.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * The app's Material theme: its colours, typography and shapes.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = Colors.materialColors(),
        typography = typography,
        shapes = appShapes(),
        content = content
    )
}

/**
 * Corner radii by Material size class: small 4dp, medium 8dp, large 16dp; each call builds a new
 * Shapes.
 */
fun appShapes() = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(8.dp),
    large = RoundedCornerShape(16.dp)
)
