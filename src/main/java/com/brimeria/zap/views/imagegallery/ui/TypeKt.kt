@file:JvmName("TypeKt")

package com.brimeria.zap.views.imagegallery.ui

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.brimeria.zap.views.R

/**
 * Sets three text styles: a title-sized style using the default font family with text
 * alignment, a body style in roboto_regular colored with Background, and a medium-sized style
 * in roboto_regular.
 */
val AppTypography = Typography(subtitle1 = TextStyle(fontSize = FontSize.TitleSize, fontWeight = FontWeight.Normal, fontFamily = FontFamily.Default, textAlign = TextAlign.Center), subtitle2 = TextStyle(color = Background, fontSize = FontSize.BodySize, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.roboto_regular, FontWeight.Normal))), button = TextStyle(color = Color.White, fontSize = FontSize.MediumSize, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.roboto_regular))))
