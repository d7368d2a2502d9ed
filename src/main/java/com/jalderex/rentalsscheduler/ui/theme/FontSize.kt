/*
 * A fixed scale of Compose text sizes, plus named aliases that point into it.
 */
package com.jalderex.rentalsscheduler.ui.theme

import androidx.compose.ui.unit.sp

/**
 * Text sizes in sp, from 12 to 48.
 */
object FontSize {
    val fontSizeXs = 12.sp
    val fontSizeS = 14.sp
    val fontSizeM = 16.sp
    val fontSizeL = 20.sp
    val fontSizeXl = 24.sp
    val fontSizeXxl = 32.sp
    val fontSizeHuge = 48.sp

    /**
     * The aliases read the scale on each access, so they always match their scale entry.
     */
    val smallSize get() = fontSizeS

    val mediumSize get() = fontSizeM

    val largeSize get() = fontSizeL

    val extraLargeSize get() = fontSizeXl
}
