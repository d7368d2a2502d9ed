/*
 * Defines the Material Typography for the scheduler screens; the JvmName keeps the Java class as
 * TypeKt, so Java reads it through TypeKt.getTypography().
 */
@file:JvmName("TypeKt")

package com.jalderex.rentalsscheduler.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.jalderex.R

/**
 * Only body1 and button are set; every other style keeps the Material default.
 */
val typography = Typography(body1 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.Default), button = TextStyle(color = Color.White, fontSize = FontSize.mediumSize, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.roboto_regular))))
