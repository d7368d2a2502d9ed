/*
 * Wraps raw ListingResponse items; inside this package the name Result means this class, not
 * kotlin.Result.
 */
package com.jalderex.core.domain.entity.listing

import com.jalderex.core.data.datasource.cloud.entity.ListingResponse

data class Result(val listings: List<ListingResponse>)
