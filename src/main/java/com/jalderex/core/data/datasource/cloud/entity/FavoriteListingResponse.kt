/*
 * Holds favorite listings as ListingItem entries, each wrapping a ListingResponse.
 */
package com.jalderex.core.data.datasource.cloud.entity

data class FavoriteListingResponse(val items: List<ListingItem>)
