/*
 * Gives a stream of similar listings for one listing id by building options with that listing, a
 * quantity and the client's portal. It then runs the inherited executeLegacy and emits a separate
 * result for each recommender.
 */
package com.jalderex.core.domain.interactor.recommendations

import com.jalderex.core.Client
import com.jalderex.core.domain.entity.listing.Listing
import com.jalderex.core.domain.entity.recommendations.RecommendationOptions
import com.jalderex.core.domain.repository.RecommendationRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import io.reactivex.Observable

class GetSimilarityRecommendationsInteractor(
    client: Client,
    glossaryRepository: GlossaryRepository,
    repository: RecommendationRepository) : GetRecommendationsInteractor(repository, glossaryRepository, client){

  fun execute(listingId: String, quantity: Int): Observable<List<Listing>> {

    // flatMapIterable splits the single list, so the Observable emits once per recommender and an
    // empty result completes with no items.
    return super.executeLegacy(RecommendationOptions.Builder().withListing(listingId)
            .withQuantity(quantity)
            .withPortal(client)
            .build())
            .toObservable()
            .flatMapIterable { list -> list }
            .map {
              it.properties
            }
  }
}
