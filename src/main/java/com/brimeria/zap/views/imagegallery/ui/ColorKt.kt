/*
 * Three app-wide Compose colors built from numeric values; JvmName keeps the Java class name
 * ColorKt.
 */
@file:JvmName("ColorKt")

package com.brimeria.zap.views.imagegallery.ui

import androidx.compose.ui.graphics.Color

/**
 * Compose color values.
 */
val Background = Color(4285493103L)
val Accent = Color(4286545791L)
val Shadow = Color(1098219782144L)
