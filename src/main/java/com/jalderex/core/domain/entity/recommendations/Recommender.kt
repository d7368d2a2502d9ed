/*
 * Holds a recommender's optional type, description and version, plus its recommended listings.
 */
package com.jalderex.core.domain.entity.recommendations

import com.jalderex.core.domain.entity.listing.Listing

data class Recommender(
  val type: String?,
  val description: String?,
  val version: String?,
  val properties: List<Listing>
)
