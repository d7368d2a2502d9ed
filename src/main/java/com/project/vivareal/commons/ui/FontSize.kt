/*
 * Text sizes in sp scale with the user's system font setting.
 */
package com.project.vivareal.commons.ui

import androidx.compose.ui.unit.sp

/**
 * Shared text sizes in sp, from 12 to 32; TypeKt reads medium, body and xlarge through the
 * getters.
 */
object FontSize {
  val fontSizeSmall = 12.sp

  val fontSizeBody = 14.sp

  val fontSizeMedium = 16.sp

  val fontSizeLarge = 20.sp

  val fontSizeXLarge = 24.sp

  val fontSizeHuge = 32.sp
}
