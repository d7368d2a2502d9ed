/*
 * Combines a UriPagination value with a LinkInfo taken from the cloud entity package.
 */
package com.jalderex.core.domain.entity.listing

import com.jalderex.core.data.datasource.cloud.entity.LinkInfo

data class Page(
    val uriPagination: UriPagination,
    val link: LinkInfo
)
