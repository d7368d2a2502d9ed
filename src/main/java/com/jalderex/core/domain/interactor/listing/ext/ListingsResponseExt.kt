/*
 * Total listing count from pagination data, or zero when any level is null.
 */
package com.jalderex.core.domain.interactor.listing.ext

import com.jalderex.core.data.datasource.cloud.entity.ListingsResponse

fun ListingsResponse.totalCount(): Int = this.page?.uriPagination?.totalListingCounter ?: 0
