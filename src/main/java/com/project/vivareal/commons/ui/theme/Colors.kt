/*
 * Arguments run in the Colors constructor's order: primary, primaryVariant, secondary,
 * secondaryVariant, background, surface and error, then the five on-colours.
 */
package com.project.vivareal.commons.ui.theme

import androidx.compose.ui.graphics.Color

object Colors {
  /**
   * Builds a fresh Material colour set on every call; the final true marks it as a light theme.
   */
  @JvmStatic
  fun materialColors(): androidx.compose.material.Colors {
    return androidx.compose.material.Colors(Color(0XFF00ACFFL),
        Color(0XFFFF6D00L), Color(0XFF7A00DDL),
        Color(0XFF707070L),
        Color(0XFFF5F5F5L), Color.White, Color(0XFF1AB000L), Color.White,
        Color.White, Color.Black, Color(0XFF969696L), Color.White, true)
  }
}
