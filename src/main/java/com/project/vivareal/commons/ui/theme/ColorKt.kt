/*
 * Named palette colours for Compose; TypeKt uses paletteColor4 for h1 and paletteColor5 for both
 * subtitle styles.
 */
@file:JvmName("ColorKt")

package com.project.vivareal.commons.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Colour constants as opaque ARGB longs: the leading FF in each literal is full alpha.
 */
val paletteColor1 = Color(0XFF4D0273L)

val paletteColor2 = Color(0XFF8D0246L)

val paletteColor3 = Color(0XFFA63700L)

val paletteColor4 = Color(0XFF444444L)

val paletteColor5 = Color(0XFF707070L)

val paletteColor6 = Color(0XFFCC9900L)

val paletteColor7 = Color(0XFF209AE4L)

val paletteColor8 = Color(0XFF2ECC71L)
