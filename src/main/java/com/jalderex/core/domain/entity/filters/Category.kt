/*
 * Pairs a type with a subtype, and equality compares both strings.
 */
package com.jalderex.core.domain.entity.filters

data class Category(val subType: String, val type: String)
