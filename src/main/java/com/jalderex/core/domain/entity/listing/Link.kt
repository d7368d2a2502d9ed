/*
 * Holds an href, a name and a rel string together as one value.
 */
package com.jalderex.core.domain.entity.listing

data class Link(
    val href: String,
    val name: String,
    val rel: String
)
