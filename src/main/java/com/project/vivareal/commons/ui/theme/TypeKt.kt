/*
 * Holds the Material Typography for the shared commons theme, which Java reaches as
 * TypeKt.getTypography() because of the JvmName.
 */
@file:JvmName("TypeKt")

package com.project.vivareal.commons.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.project.vivareal.commons.R
import com.project.vivareal.commons.ui.FontSize

/**
 * Sets h1, subtitle1 and subtitle2, all in normal-weight roboto_regular. h1 is paletteColor4 at
 * fontSizeXLarge, and the two subtitles are paletteColor5 at the medium and body sizes. Other
 * styles keep the Material defaults.
 */
val typography = Typography(
    h1 = TextStyle(color = paletteColor4, fontSize = FontSize.fontSizeXLarge, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.roboto_regular))),
    subtitle1 = TextStyle(color = paletteColor5, fontSize = FontSize.fontSizeMedium, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.roboto_regular))),
    subtitle2 = TextStyle(color = paletteColor5, fontSize = FontSize.fontSizeBody, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.roboto_regular))))
