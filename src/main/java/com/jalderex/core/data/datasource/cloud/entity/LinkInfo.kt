/*
 * Pairs a name with an href string; both are non-null.
 */
package com.jalderex.core.data.datasource.cloud.entity

data class LinkInfo(
    val name: String,
    val href: String
)
