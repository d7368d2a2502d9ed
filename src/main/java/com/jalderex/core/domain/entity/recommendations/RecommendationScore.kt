/*
 * Pairs a listing response with its id and numeric recommendation score.
 */
package com.jalderex.core.domain.entity.recommendations

import com.jalderex.core.data.datasource.cloud.entity.ListingResponse

data class RecommendationScore(val id: String, val score: Double, val listing: ListingResponse)
