/*
 * Turns a recommendation request into a list of Recommender values, with each scored listing
 * converted through the glossary. Both paths work the same way: if no "portal" parameter is
 * present they add one from client, then fetch recommendations and the glossary, and map each
 * score's listing with toListing(glossary). execute does this in a cold Flow with one emission,
 * and executeLegacy does it by combining two RxJava Singles.
 */
package com.jalderex.core.domain.interactor.recommendations

import com.jalderex.core.Client
import com.jalderex.core.domain.entity.recommendations.RecommendationOptions
import com.jalderex.core.domain.entity.recommendations.Recommender
import com.jalderex.core.domain.ext.toListing
import com.jalderex.core.domain.repository.RecommendationRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

open class GetRecommendationsInteractor (private val recommendationRepository: RecommendationRepository,
                                         private val glossaryRepository: GlossaryRepository,
                                         val client: Client) {

  suspend fun execute(options: RecommendationOptions): Flow<List<Recommender>> = flow<List<Recommender>> {
    // The client's portal is added only when the parameters have no "portal" key, so a portal the
    // caller passes in is kept.
    val optionsWithPortal = if (!options.parameters.containsKey("portal")) RecommendationOptions.Builder(options).withPortal(client).build() else options
    // Inside the flow builder both fetches run one after the other, and only when the Flow is
    // collected.
    val glossary = glossaryRepository.getGlossary()
    val recommendations = recommendationRepository.getRecommendations(optionsWithPortal)


    // Recommenders keep the order the repository returns them in, and a recommender with no scores
    // gets an empty listing list.
    emit(recommendations.recommendations.map {
      Recommender(
              it.recommender,
              it.description,
              it.version,
              it.scores.map { score -> score.listing.toListing(glossary) }
      )
    })
  }

  open fun executeLegacy(options: RecommendationOptions): Single<List<Recommender>> {
    val optionsWithPortal = if (!options.parameters.containsKey("portal")) RecommendationOptions.Builder(options).withPortal(client).build() else options
    // zipWith combines the two results only after both Singles succeed, and an error from either
    // one fails the returned Single.
    return recommendationRepository.getRecommendationsLegacy(optionsWithPortal)
            .map { response -> response.recommendations }
            .zipWith(glossaryRepository.getGlossaryLegacy())
            { recommendations, glossary ->
              recommendations.map {
                Recommender(
                        it.recommender,
                        it.description,
                        it.version,
                        it.scores.map { score -> score.listing.toListing(glossary) }
                )
              }
            }
  }
}
