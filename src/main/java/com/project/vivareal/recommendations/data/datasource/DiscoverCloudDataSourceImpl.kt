package com.project.vivareal.recommendations.data.datasource

import com.jalderex.core.data.datasource.cloud.listing.RecommendationsCloudRepository
import com.jalderex.core.Client
import com.jalderex.core.domain.ext.toListing
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import com.project.vivareal.core.net.responses.RecommendationResponse
import com.project.vivareal.core.npv.ListingPropertyMapper
import com.project.vivareal.recommendations.domain.entity.DiscoverResponse

/**
 * The recommendations API for the client's portal; each listing is read with the glossary, as
 * the core recommendation interactors read them.
 */
class DiscoverCloudDataSourceImpl(
    private val cloud: RecommendationsCloudRepository,
    private val glossaryRepository: GlossaryRepository,
    private val client: Client
) : DiscoverCloudDataSource {

    override fun recommenderRealtime(params: Map<String, String>): List<DiscoverResponse> {
        val glossary = glossaryRepository.getGlossaryLegacy().blockingGet()
        return cloud.recommenderRealtimeLegacy(params, client.portal.xDomain).blockingGet().recommendations.map {
            DiscoverResponse(it.recommender, it.description.orEmpty(), it.version, it.scores.map { score ->
                RecommendationResponse.Recommendation(ListingPropertyMapper.toProperty(score.listing.toListing(glossary)))
            })
        }
    }
}
