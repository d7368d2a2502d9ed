/*
 * Text sizes in sp, so they scale with the user's font-size setting.
 */
package com.brimeria.zap.views.imagegallery.ui

import androidx.compose.ui.unit.sp

object FontSize {
    /**
     * Sizes in sp, from 12 up to 45.
     */
    val SmallSize = 12.sp
    val BodySize = 14.sp
    val MediumSize = 16.sp
    val TitleSize = 20.sp
    val LargeSize = 24.sp
    val HeadlineSize = 32.sp
    val DisplaySize = 45.sp
}
