/*
 * Checks the round trip between filter params and site urls. All repositories are in-memory fakes
 * over one rule, one state, a unit type url map and a table of url query keys to filter names, so
 * toUrl and fromUrl see the same data. A url built from params is parsed back by fromUrl, and its
 * query map is compared with the original. The result is then counted through
 * GetFilterAppliedCountInteractor using the countOf helper. Other tests cover a rental total
 * price, an empty url and joined multi-value parameters.
 */
package com.jalderex.core.domain

import com.jalderex.core.Client
import com.jalderex.core.Portal
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.LocationSuggestionType
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.FilterRule
import com.jalderex.core.domain.entity.filters.Suggestion
import com.jalderex.core.domain.entity.glossary.GenericItem
import com.jalderex.core.domain.entity.glossary.Glossary
import com.jalderex.core.domain.entity.listing.Address
import com.jalderex.core.domain.entity.listing.Point
import com.jalderex.core.domain.ext.getAddressMetadata
import com.jalderex.core.domain.interactor.filters.GetFilterAppliedCountInteractor
import com.jalderex.core.domain.interactor.filters.GetFilterParamsFromUrlInteractor
import com.jalderex.core.domain.interactor.filters.GetUrlFromFilterParamsInteractor
import com.jalderex.core.domain.repository.filter.DeeplinkFilterRepository
import com.jalderex.core.domain.repository.filter.FilterParamsRepository
import com.jalderex.core.domain.repository.filter.FilterRulesRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import com.jalderex.core.domain.repository.unittype.UnitTypeRepository
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class FilterUrlTest {

    /**
     * This is the only rule every fake returns. Its unitType is the key that the unit type url map
     * turns into the url slug.
     */
    private val apartment = FilterRule(name = "Apartamento", unitType = "APARTMENT", usageType = "RESIDENTIAL", unitTypeV3 = "APARTMENT")

    private val glossary = Glossary().apply { states = mapOf("SP" to GenericItem("São Paulo", "São Paulo")) }

    private val deeplink = object : DeeplinkFilterRepository {
        // Maps url query keys to filter param names, for example quartos to bedrooms. The cached
        // and the fetched forms both return this map.
        override val cachedDeeplinkFilterGlossary =
            mapOf("onde" to "addresses", "quartos" to "bedrooms", "precoMinimo" to "priceMin", "precoMaximo" to "priceMax", "tipos" to "unitTypes", "precoTotal" to "totalPrice")
        override suspend fun getDeeplinkFilterGlossary(forceUpdate: Boolean) = cachedDeeplinkFilterGlossary
    }

    private val glossaries = object : GlossaryRepository {
        override suspend fun getGlossary(forceRefreshOrUseMock: Boolean) = glossary
        override fun getGlossaryLegacy(forceRefresh: Boolean): Single<Glossary> = Single.just(glossary)
        override val cachedGlossary = glossary
    }

    private val unitTypes = object : UnitTypeRepository {
        override suspend fun getUnitTypeUrlGlossary(forceRefresh: Boolean) = cachedUnitTypeUrlGlossary
        override fun getUnitTypeUrlGlossaryLegacy(forceRefresh: Boolean) = cachedUnitTypeUrlGlossary
        // APARTMENT becomes apartamento_residencial in the tipos query value.
        override val cachedUnitTypeUrlGlossary = mapOf("APARTMENT" to "apartamento_residencial")
    }

    private val rules = object : FilterRulesRepository {
        override val localFilterRules = listOf(apartment)
        override suspend fun getFilterRulesV2(forceRefresh: Boolean) = localFilterRules
        override suspend fun getFilterRulesV3(forceRefresh: Boolean) = localFilterRules
        override fun getFilterRulesV2Legacy(forceRefresh: Boolean) = Single.just(localFilterRules)
        override fun getFilterRulesV3Legacy(forceRefresh: Boolean) = Single.just(localFilterRules)
    }

    /**
     * Keeps the last params saved, so the round trip test can check that fromUrl cached its
     * result.
     */
    private val saved = object : FilterParamsRepository {
        var params: FilterParams? = null
        override fun saveFilterParams(filterParams: FilterParams) { params = filterParams }
        override fun loadFilterParams() = params
    }

    private val client = Client(Portal.VIVA_REAL)
    private val toUrl = GetUrlFromFilterParamsInteractor(deeplink, glossaries, unitTypes, client)
    /**
     * toUrl and fromUrl share the same fakes and client, so the slug and key tables agree in both
     * directions.
     */
    private val fromUrl = GetFilterParamsFromUrlInteractor(saved, rules, glossaries, unitTypes, deeplink, client)

    /**
     * Wraps params in a read-only store that ignores writes, so the count interactor sees exactly
     * these params, or null.
     */
    private fun countOf(params: FilterParams?, shouldCountAddress: Boolean = true): Int {
        val store = object : Store<FilterParams> {
            override fun read() = params
            override fun write(response: FilterParams?) {}
            override fun clearCache() {}
        }
        return GetFilterAppliedCountInteractor(LocalStoreRepository(store)).execute(shouldCountAddress)
    }

    @Test
    fun `filters go to a site url and come back`() {
        val centro = Address(city = "Campinas", neighborhood = "Centro", state = "São Paulo", stateAcronym = "SP",
            locationId = "BR>Sao Paulo>NULL>Campinas>Barrios>Centro", point = Point(-22.9, -47.06))
        val params = FilterParams.Builder("SALE")
            .withSuggestions(listOf(Suggestion(LocationSuggestionType.NEIGHBORHOOD, centro.getAddressMetadata(), "1",
                "Campinas", "Centro", url = "/venda/sp/campinas/bairros/centro/")))
            .withBedrooms("2").withPriceMin(1000).withFilterRules(listOf(apartment))
            .build()

        val url = toUrl.execute(params)
        // The path is the business segment, then imoveis, then the suggestion's url. onde holds
        // the address metadata joined by commas with empty fields kept, and the query keys appear
        // in alphabetical order.
        assertEquals("https://www.vivareal.com.br/venda/imoveis/sp/campinas/bairros/centro/" +
            "?onde=,São Paulo,Campinas,,Centro,,,,BR>Sao Paulo>NULL>Campinas>Barrios>Centro,-22.9,-47.06," +
            "&precoMinimo=1000&quartos=2&tipos=apartamento_residencial", url)

        // Splits the query naively on & and =, which works because no value here contains either
        // character.
        val query = url.substringAfter("?").split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        // The path is passed without the host. shouldSaveOnCache makes fromUrl store the result in
        // the saved repository.
        val back = fromUrl.execute(url.substringAfter(".br/"), query, isDevelopment = false, shouldSaveOnCache = true)
        val map = back.toQueryMap()
        // listingType USED is not in the url but is filled in by default.
        assertEquals(listOf("SALE", "USED", "2", "1000", "APARTMENT"),
            listOf(map["business"], map["listingType"], map["bedrooms"], map["priceMin"], map["unitTypesV3"]))
        assertEquals(listOf("Centro", "Campinas", "São Paulo", "-22.9"),
            listOf(map["addressNeighborhood"], map["addressCity"], map["addressState"], map["addressPointLat"]))
        assertEquals(LocationSuggestionType.NEIGHBORHOOD, back.suggestions.single().type)
        // assertSame checks that the very instance returned was stored.
        assertSame(back, saved.params)
        // Leaving the address out of the count lowers it by exactly one.
        assertEquals(4, countOf(back))
        assertEquals(3, countOf(back, shouldCountAddress = false))
    }

    @Test
    fun `a rental total price on the url caps the total rent`() {
        // The aluguel path sets RENTAL, and precoTotal=true sends precoMaximo to the total rent
        // cap instead of priceMax.
        val back = fromUrl.execute("aluguel/sp/campinas/", mapOf("precoMaximo" to "3000", "precoTotal" to "true"), false, false)
        assertEquals("RENTAL", back.businessType)
        assertEquals("3000", back.toQueryMap()["rentalTotalPriceMax"])
        assertEquals(null, back.toQueryMap()["priceMax"])
    }

    @Test
    fun `an empty url gives a plain sale search that counts no filter`() {
        // With no path and no query, the only defaults are SALE and USED.
        val back = fromUrl.execute("", emptyMap(), false, false)
        assertEquals(mapOf("business" to "SALE", "listingType" to "USED"), back.toQueryMap())
        // Those defaults count as no filter, and a missing params object also counts zero.
        assertEquals(0, countOf(back))
        assertEquals(0, countOf(null))
    }

    @Test
    fun `several unit types join with commas and a map pin between places is dropped`() {
        // A rule without unitTypeV3 adds nothing to unitTypesV3.
        val house = FilterRule(name = "Casa", unitType = "HOME", usageType = "RESIDENTIAL", unitTypeV3 = null)
        // Each place carries only its city in its metadata.
        fun place(type: LocationSuggestionType, city: String) = Suggestion(type, mapOf("addressCity" to city), city, "", city)
        val params = FilterParams.Builder("SALE")
            .withFilterRules(listOf(apartment, house))
            .withSuggestions(listOf(place(LocationSuggestionType.CITY, "Campinas"),
                place(LocationSuggestionType.MAP, "pin"), place(LocationSuggestionType.CITY, "Santos")))
            .build()

        val map = params.toQueryMap()
        // Values are joined with commas and duplicates are kept, as in usageTypes. The MAP
        // suggestion's city is left out of addressCity.
        assertEquals(listOf("APARTMENT,HOME", "APARTMENT", "RESIDENTIAL,RESIDENTIAL", "Campinas,Santos"),
            listOf(map["unitTypes"], map["unitTypesV3"], map["usageTypes"], map["addressCity"]))
    }
}
