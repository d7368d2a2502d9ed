/*
 * Builds a search URL from a FilterParams for the client's portal. Four helpers read the deeplink,
 * filter and unit-type glossaries and collect query parameters into one map, which is then written
 * out in the order given by getOrderedUrlKeys. The path joins the portal host, the business-type
 * segment, an optional listing segment and the addresses segment.
 */
package com.jalderex.core.domain.interactor.filters

import com.jalderex.core.Client
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.extensions.getAddressesUrlPath
import com.jalderex.core.domain.entity.filters.extensions.getBusinessTypeUrlPath
import com.jalderex.core.domain.ext.addAddressesParameter
import com.jalderex.core.domain.ext.addQueryParameters
import com.jalderex.core.domain.ext.addUnitTypeQueryParameter
import com.jalderex.core.domain.ext.addVirtualTourParameter
import com.jalderex.core.domain.repository.filter.DeeplinkFilterRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import com.jalderex.core.domain.repository.unittype.UnitTypeRepository

class GetUrlFromFilterParamsInteractor(
    private val deeplinkFilterRepository: DeeplinkFilterRepository,
    private val glossaryRepository: GlossaryRepository,
    private val unitTypeRepository: UnitTypeRepository,
    private val client: Client
) {
    /**
     * Responsible for creating the url from [FilterParams] by reference of the all available caches
     * and the [Client]
     *
     * @param filterParams The [FilterParams] that contains data to build the url
     * @return [String] of the url
     */
    fun execute(filterParams: FilterParams): String {
        val baseUrl = "https://${this.client.portal.xDomain}"
        val deeplinkFilterGlossary = deeplinkFilterRepository.cachedDeeplinkFilterGlossary
        val unitTypeUrlGlossary = unitTypeRepository.cachedUnitTypeUrlGlossary
        val filterGlossary = glossaryRepository.cachedGlossary

        val queryParameters = mutableMapOf<String, String>()

        queryParameters.addQueryParameters(
            deeplinkFilterGlossary,
            filterGlossary,
            filterParams
        )

        queryParameters.addUnitTypeQueryParameter(
            unitTypeUrlGlossary,
            filterParams
        )

        queryParameters.addAddressesParameter(filterParams)

        queryParameters.addVirtualTourParameter(filterParams)

        val orderedKeys = getOrderedUrlKeys()

        // Only keys in the ordered list appear, in that list's order, and values are joined as
        // stored. For keys a, b, c and a map {c=2, a=1, z=9}, this gives a=1&c=2. An empty result
        // leaves the URL ending in a bare ?.
        val queryString = orderedKeys
            .mapNotNull { key -> queryParameters[key]?.let { value -> "$key=$value" } }
            .joinToString("&")

        // Null and empty address lists both skip the /imoveis segment.
        val searchSuffix =
            if (filterParams.filterParamsAddresses.isNullOrEmpty()) "" else "/imoveis"

        return "$baseUrl${filterParams.getBusinessTypeUrlPath()}$searchSuffix/${filterParams.getAddressesUrlPath()}?$queryString"
    }
}
