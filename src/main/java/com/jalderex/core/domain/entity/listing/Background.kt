/*
 * Wraps one required primary string in a value type with structural equality.
 */
package com.jalderex.core.domain.entity.listing

data class Background(
    val primary: String
)
