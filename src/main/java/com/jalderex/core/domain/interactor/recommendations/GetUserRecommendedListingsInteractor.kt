/*
 * Builds legacy recommendation options for a user identifier and a location, then hands them to
 * executeLegacy, which adds the portal from client because none is set here.
 */
package com.jalderex.core.domain.interactor.recommendations

import com.jalderex.core.Client
import com.jalderex.core.domain.entity.listing.Point
import com.jalderex.core.domain.entity.recommendations.RecommendationOptions
import com.jalderex.core.domain.entity.recommendations.Recommender
import com.jalderex.core.domain.repository.RecommendationRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import io.reactivex.Single

class GetUserRecommendedListingsInteractor(repository: RecommendationRepository,
                                           glossaryRepository: GlossaryRepository,
                                           client: Client) : GetRecommendationsInteractor(repository, glossaryRepository, client) {

  fun execute(userIdentifier: String, location: List<Double>): Single<List<Recommender>> {
    // location must hold at least two values: location[0] and location[1] become the Point in that
    // order, any extra values are ignored, and a shorter list throws before any request is made.
    val options = RecommendationOptions.Builder()
            .withSlots(10)
            .withQuantity(10)
            .withIdentifier(userIdentifier)
            .withLocation(Point(location[0], location[1]))
            .build()
    return super.executeLegacy(options)
  }
}
