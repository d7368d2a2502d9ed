/*
 * Checks the domain mappers that turn network and stored data into app models. A page response
 * built from inline JSON goes through getPaginatedSearch with a small glossary. Autocomplete
 * answers go through toSuggestion, and url unit-type keys go through getFilterRulesFromKeys.
 * Filter params make a round trip through toSavedSearch and SavedSearchMapper.toFilterParams and
 * are then compared as a query map. The listing helper and the glossary field are shared fixtures
 * that the tests read and never change.
 */
package com.jalderex.core.domain

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalderex.core.Portal
import com.jalderex.core.data.datasource.cloud.entity.ListingStatus
import com.jalderex.core.data.datasource.cloud.entity.ListingsResponse
import com.jalderex.core.domain.entity.LocationSuggestionType
import com.jalderex.core.domain.entity.filters.Category
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.FilterRule
import com.jalderex.core.domain.entity.filters.response.SuggestionResponse
import com.jalderex.core.domain.entity.glossary.GenericItem
import com.jalderex.core.domain.entity.glossary.Glossary
import com.jalderex.core.domain.entity.listing.Point
import com.jalderex.core.domain.ext.getFilterRulesFromKeys
import com.jalderex.core.domain.ext.getPaginatedSearch
import com.jalderex.core.domain.ext.toSuggestion
import com.jalderex.core.domain.mapper.FilterParamsMapper.toSavedSearch
import com.jalderex.core.domain.mapper.SavedSearchMapper
import com.jalderex.core.Client
import com.jalderex.core.domain.entity.listing.Address
import org.junit.Assert.assertEquals
import org.junit.Test

class DomainMappersTest {

    /**
     * Builds one listing JSON entry whose id, externalId, title and link all come from id. The
     * pricing is spliced in raw, so passing "null" gives a listing with no pricingInfos. Each
     * entry carries two stamps, BF and OLD, and two media entries, one of which has an empty url.
     */
    private fun listing(id: String, pricing: String = """[{"businessType":"RENTAL","price":"2000","rentalInfo":{"period":"MONTHLY"}}]""") = """
        {"listing":{"id":"$id","advertiserId":"a","advertiserContact":{"chat":"","emails":[],"phones":[]},
          "contractType":"","createdAt":"","description":"","displayAddressType":"ALL","externalId":"e$id",
          "listingType":"USED","propertyType":"UNIT","status":"ACTIVE","title":"t$id","unitSubTypes":[],
          "unitTypes":["APARTMENT"],"usableAreas":[70],"usageTypes":[],"sourceId":"","refListingId":"",
          "constructionStatus":"BUILT","stamps":["BF","OLD"],"pricingInfos":$pricing},
         "account":{"id":"acc","name":"Imob"},"link":{"href":"/imovel/$id","name":"","rel":""},
         "medias":[{"url":"https://img/1.jpg","type":"IMAGE","status":""},{"url":"","type":"IMAGE","status":""}]}"""

    /**
     * Holds only the two codes the listings use, BUILT and MONTHLY, so the assertions can tell
     * resolved labels from raw codes.
     */
    private val glossary = Glossary().apply {
        constructionStatus = mapOf("BUILT" to GenericItem("Pronto"))
        period = mapOf("MONTHLY" to GenericItem("mês"))
    }

    @Test
    fun `a search page joins its listings and resolves glossary codes and campaigns`() {
        // The page has one campaign whose stamp BF matches a listing stamp, one super premium
        // listing and two regular listings. Its totalListingCounter of 42 differs from both search
        // counts, 1 and 2, and from the pagination total of 3.
        val response = Gson().fromJson("""{
            "seasonalCampaigns":[{"id":"c1","active":true,"name":"Black Friday","stamp":"BF","medias":[{"imageUrl":"https://img/bf.png"}]}],
            "superPremium":{"search":{"totalCount":1,"result":{"listings":[${listing("0")}]}}},
            "search":{"totalCount":2,"result":{"listings":[${listing("1")},${listing("2", pricing = "null")}]}},
            "page":{"uriPagination":{"page":1,"from":0,"size":20,"total":3,"totalListingCounter":42}}}""",
            ListingsResponse::class.java)

        val search = response.getPaginatedSearch(glossary)

        // Super premium listings come first, then the regular ones. The listing without prices
        // keeps its slot as a placeholder, and the assertion expects its id to be "0" rather than
        // "2".
        assertEquals(listOf("0", "1", "0"), search.listings.map { it.id })
        // The total is taken from totalListingCounter, not from either totalCount or the
        // pagination total.
        assertEquals(42, search.totalCount)
        val first = search.listings[1]
        // BUILT is looked up in glossary.constructionStatus, which puts the singular label Pronto
        // in the second half of the pair.
        assertEquals("Pronto", first.constructionStatus.second.singular)
        assertEquals("mês", first.pricingInfos.single().rentalInfo?.period)
        // Only the BF stamp matches a campaign and OLD has none, so exactly one campaign is
        // attached.
        assertEquals(listOf("Black Friday"), first.campaigns.map { it.campaign })
        assertEquals(listOf("https://img/bf.png"), first.campaigns.single().images)
        // The media entry with an empty url is dropped, leaving one of the two.
        assertEquals(1, first.medias.size)
        // a listing without prices can't be shown; it becomes the placeholder
        assertEquals(ListingStatus.UNPARSED.status, search.listings[2].status)
    }

    @Test
    fun `an autocomplete answer becomes a suggestion of its address level`() {
        // Every metadata value is a string, the coordinates included.
        val metadata = Gson().fromJson("""{"addressCity":"Campinas","business":"SALE","addressPointLat":"-22.9","addressPointLon":"-47.06"}""", JsonObject::class.java)
        val neighborhood = SuggestionResponse(Category("NEIGHBORHOOD", "ADDRESS"), metadata, "r1", "Campinas", "Centro").toSuggestion()

        assertEquals(LocationSuggestionType.NEIGHBORHOOD, neighborhood.type)
        // The business key is left out of the suggestion's metadata, while the address fields are
        // kept.
        assertEquals(mapOf("addressCity" to "Campinas", "addressPointLat" to "-22.9", "addressPointLon" to "-47.06"), neighborhood.metadata)
        // The point is parsed from the coordinate strings and tagged with the source suggestions.
        assertEquals(Point(-22.9, -47.06, "suggestions"), neighborhood.point)
        // A category the mapper does not know falls back to NONE.
        assertEquals(LocationSuggestionType.NONE,
            SuggestionResponse(Category("", "PLANET"), JsonObject(), "r2", "", "Marte").toSuggestion().type)
    }

    @Test
    fun `url unit types pick their rules and unknown ones are dropped`() {
        val apartment = FilterRule(name = "Apartamento", unitTypeV3 = "APARTMENT")
        val studio = FilterRule(name = "Studio", unitTypeV3 = "STUDIO")
        val rules = listOf(apartment, studio)

        // SPACESHIP matches no rule's unitTypeV3 and is dropped without an error.
        assertEquals(listOf(apartment), listOf("APARTMENT", "SPACESHIP").getFilterRulesFromKeys(Portal.VIVA_REAL, rules))
        // UNITTYPE_NONE with Portal.ZAP is expected to pick the studio rule.
        assertEquals(listOf(studio), listOf(FilterParams.UNITTYPE_NONE).getFilterRulesFromKeys(Portal.ZAP, rules))
    }

    @Test
    fun `a saved search gives back the filters it was saved from`() {
        val apartment = FilterRule(name = "Apartamento", unitType = "APARTMENT", unitTypeV3 = "APARTMENT")
        val params = FilterParams.Builder("RENTAL").withBedrooms("3").withPriceMin(1500)
            .withFilterRules(listOf(apartment))
            .withAddresses(listOf(Address(city = "Campinas", neighborhood = "Centro", state = "São Paulo", point = Point(-22.9, -47.06))))
            .build()

        val saved = params.toSavedSearch("Centro", "https://www.vivareal.com.br/aluguel/", "vivareal", true)
        // The restored params are read back through the same query map the search uses, given the
        // same rule list and glossary.
        val back = SavedSearchMapper.toFilterParams(saved, listOf(apartment), glossary, Client(Portal.VIVA_REAL)).toQueryMap()

        // priceMax was never set and comes back absent. Unit types come from the rule's
        // unitTypeV3, and the point comes from the address.
        assertEquals(listOf("RENTAL", "3", "1500", null, "APARTMENT", "Centro", "-22.9"),
            listOf(back["business"], back["bedrooms"], back["priceMin"], back["priceMax"], back["unitTypesV3"],
                back["addressNeighborhood"], back["addressPointLat"]))
    }
}
