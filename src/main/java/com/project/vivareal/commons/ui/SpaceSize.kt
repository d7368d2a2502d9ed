/*
 * Layout gaps in dp, which scale with screen density but ignore the font-size setting.
 */
package com.project.vivareal.commons.ui

import androidx.compose.ui.unit.dp

/**
 * Spacing scale in dp, each step at least 4 larger than the previous: 4, 8, 12, 16, 24, 32.
 */
object SpaceSize {
  val spaceXSmall = 4.dp

  val spaceSmall = 8.dp

  val spaceMedium = 12.dp

  val spaceLarge = 16.dp

  val spaceXLarge = 24.dp

  val spaceXXLarge = 32.dp
}
