/*
 * Wraps a single primary text value used inside ThemeColors.
 */
package com.jalderex.core.domain.entity.listing

data class Text(
    val primary: String
)
