/*
 * Turns the cloud autocomplete response for a typed query into one flat list of location
 * suggestions. The response is split into groups by toGroups and sorted by descending score. Each
 * group's locations then become Suggestion objects in their own order. The result also carries the
 * response city's time and the total count.
 */
package com.jalderex.core.data.repository

import com.jalderex.core.Client
import com.jalderex.core.data.datasource.cloud.SearchLocationSuggestionsCloudRepository
import com.jalderex.core.domain.entity.filters.SearchLocationSuggestion
import com.jalderex.core.domain.entity.filters.Suggestion
import com.jalderex.core.domain.ext.toGroups
import com.jalderex.core.domain.repository.SearchLocationSuggestionsRepository

/**
 * The autocomplete groups flattened into suggestions, best group first.
 */
class SearchLocationSuggestionsImpl(
    private val cloud: SearchLocationSuggestionsCloudRepository,
    private val client: Client
) : SearchLocationSuggestionsRepository {

    override suspend fun search(query: String): SearchLocationSuggestion {
        // The query is sent as the only request parameter, under the key q, together with the
        // portal's xDomain.
        val response = cloud.getSuggestions(client.portal.xDomain, mapOf("q" to query))
        // sortedByDescending is a stable sort, so groups with equal scores keep the order that
        // toGroups gave them.
        val suggestions = response.toGroups().sortedByDescending { it.score }.flatMap { group ->
            group.locations.map { item ->
                val address = item.address
                // The title is the most specific non-empty part of the address. Example: street
                // "", neighborhood "N", city "C" gives title "N".
                val title = address.street.ifEmpty { address.neighborhood.ifEmpty { address.city } }
                // Metadata keeps only the non-empty address parts. refId falls back to the title
                // when there is no url. subTitle drops empty parts and any part equal to the
                // title, so the example above gets subTitle "C".
                Suggestion(
                    type = item.type,
                    metadata = mapOf("city" to address.city, "neighborhood" to address.neighborhood, "street" to address.street)
                        .filterValues { it.isNotEmpty() },
                    refId = item.url ?: title,
                    subTitle = listOf(address.neighborhood, address.city).filter { it.isNotEmpty() && it != title }.joinToString(", "),
                    title = title,
                    url = item.url
                )
            }
        }
        // The count is the size of the flattened list across all groups, not the number of groups.
        return SearchLocationSuggestion(suggestions, response.city.time, suggestions.size)
    }
}
