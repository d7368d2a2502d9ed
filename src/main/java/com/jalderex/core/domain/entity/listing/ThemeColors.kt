/*
 * Pairs a background value with a Text value for a campaign's theme.
 */
package com.jalderex.core.domain.entity.listing

data class ThemeColors(
    val background: Background,
    val text: Text
)
