/*
 * Shared dp sizes; only an icon size is defined.
 */
package com.jalderex.rentalsscheduler.ui.theme

import androidx.compose.ui.unit.Dp

/**
 * Sizes in dp for the scheduler and proposal screens.
 */
object SpaceSize {
    val iconSize = Dp(24f)
}
