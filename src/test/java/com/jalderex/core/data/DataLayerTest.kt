/*
 * Integration tests of the data layer. Each test starts the local test server, points the
 * backend.host property at it and initialises Paper. It then starts Koin with DataModuleImpl's
 * modules plus in-memory stores. Repositories and interactors come from Koin and are checked
 * against the server's seeded data, often by running a whole flow from creation to cancellation.
 * stop() undoes all of this in reverse, so no test shares a Koin context, server or host property
 * with another.
 */
package com.jalderex.core.data

import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonObject
import com.jalderex.core.data.datasource.cloud.entity.ListingsResponse
import com.jalderex.core.di.DataModuleImpl
import com.jalderex.core.data.datasource.cloud.entity.Facet
import com.jalderex.core.domain.entity.account.request.PrivacyTermsOptIn
import com.jalderex.core.domain.entity.account.request.UserRequest
import com.jalderex.core.domain.entity.deleteaccount.DeleteAccountBody
import com.jalderex.core.domain.repository.favorite.GlueFavoriteRepository
import com.jalderex.core.domain.entity.listing.FacetItem
import com.jalderex.core.domain.interactor.listing.GetFacetsInteractor
import com.jalderex.core.domain.interactor.mortgage.GetMortgageRulesInteractor
import com.jalderex.core.domain.interactor.recommendations.GetSimilarityRecommendationsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.ClearRecentSearchInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.GetRecentSearchedSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.GetSearchLocationSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.SaveSuggestionInteractor
import com.jalderex.core.domain.repository.deleteaccount.DeleteAccountRepository
import com.jalderex.core.domain.repository.filter.DeeplinkFilterRepository
import com.jalderex.core.domain.repository.filter.FilterRulesRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import com.jalderex.core.domain.repository.unittype.UnitTypeRepository
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.LocationSuggestionParams
import com.jalderex.core.domain.entity.negotiation.ContactCreate
import com.jalderex.core.domain.entity.negotiation.CounterOfferNegotiationBody
import com.jalderex.core.domain.entity.negotiation.NegotiationBodyCancelation
import com.jalderex.core.domain.entity.negotiation.NegotiationBodyCreation
import com.jalderex.core.domain.entity.negotiation.NegotiationParams
import com.jalderex.core.domain.entity.negotiation.Offer
import com.jalderex.core.domain.entity.negotiation.Phone
import com.jalderex.core.domain.entity.negotiation.TenantInfo
import com.jalderex.core.domain.entity.scheduler.Contact
import com.jalderex.core.domain.entity.scheduler.ScheduleBody
import com.jalderex.core.domain.entity.scheduler.exception.AlreadyCanceledScheduleException
import com.jalderex.core.domain.entity.scheduler.exception.DateAlreadyScheduledException
import com.jalderex.core.domain.entity.scheduler.exception.NegotiationAlreadyCanceledException
import com.jalderex.core.domain.entity.scheduler.exception.OfferIsnotInAcceptedStatusException
import com.jalderex.core.domain.interactor.negotiation.AcceptCounterOfferNegotiationInteractor
import com.jalderex.core.domain.interactor.negotiation.CancelNegotiationInteractor
import com.jalderex.core.domain.interactor.negotiation.CounterOfferNegotiationInteractor
import com.jalderex.core.domain.interactor.negotiation.CreateNegotiationInteractor
import com.jalderex.core.domain.interactor.negotiation.GetAllNegotiationsInteractor
import com.jalderex.core.domain.interactor.negotiation.GetNegotiationInteractor
import com.jalderex.core.domain.interactor.negotiation.GetProposalListInteractor
import com.jalderex.core.domain.interactor.scheduler.CancelScheduleInteractor
import com.jalderex.core.domain.interactor.scheduler.GetDatesScheduleInteractor
import com.jalderex.core.domain.interactor.scheduler.GetSchedulesInteractor
import com.jalderex.core.domain.interactor.scheduler.ScheduleInteractor
import com.jalderex.core.domain.interactor.suggestions.GetLocationSuggestionsInteractor
import com.jalderex.core.domain.repository.AccountRepository
import com.jalderex.core.domain.repository.LeadRepository
import com.jalderex.core.domain.repository.ListingRepository
import com.jalderex.core.domain.repository.favorite.UserInterestRepository
import com.project.vivareal.stub.StandInServer
import com.jalderex.core.data.datasource.local.store.Store
import io.paperdb.Paper
import org.koin.core.qualifier.named
import org.koin.dsl.module
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/**
 * The data layer as DataModuleImpl wires it, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest : KoinComponent {

    /**
     * JUnit builds a new test instance per test method, so every test gets its own server with
     * freshly seeded data.
     */
    private val server = StandInServer()

    @Before
    fun start() {
        server.start()
        // Set before Koin starts and cleared in stop(), so no later test sees this server's
        // address.
        System.setProperty("backend.host", server.url)
        val context = RuntimeEnvironment.getApplication()
        // Paper is initialised because DataModuleImpl's modules may still build Paper-backed
        // stores besides the ones replaced below.
        Paper.init(context)
        // memoryStores is listed last, so its named stores take the place of DataModuleImpl's
        // definitions with the same names.
        startKoin { androidContext(context); modules(DataModuleImpl.modules() + memoryStores) }
    }

    @After
    fun stop() {
        // Koin stops before the server shuts down, so no singleton is left pointing at a closed
        // server.
        stopKoin()
        server.shutdown()
        System.clearProperty("backend.host")
    }

    /** Paper's serializer needs objenesis, which the build lacks: the stores the tests touch keep their value in memory. */
    private class MemoryStore<T> : Store<T> {
        /**
         * Starts empty, so read() returns null until something non-null is written.
         */
        private var value: T? = null
        override fun read() = value
        /**
         * Writing null is ignored and keeps the previous value; only clearCache empties the store.
         */
        override fun write(response: T?) { response?.let { value = it } }
        override fun clearCache() { value = null }
    }

    /**
     * Each name gets its own MemoryStore bound as Store<*>, shared by everything that resolves
     * that name during one test.
     */
    private val memoryStores = module {
        listOf(
            "favoriteStore", "glossaryStore", "filterRuleStore", "unitTypeUrlGlossary", "deeplinkFilterGlossary",
            "mortgageRules", "amenitiesCategories", "storeSuggestion", "recentSuggestion"
        ).forEach { name ->
            single<Store<*>>(named(name)) { MemoryStore<Any>() }
        }
    }

    /**
     * Logs in the seeded user and blocks for the first emission, so the calls that follow run
     * signed in.
     */
    private fun signIn() = get<AccountRepository>().login("ana@example.org", "secret123").blockingFirst()

    /**
     * Pulls the listing ids out of the nested search response so pages can be compared as plain
     * lists.
     */
    private fun ListingsResponse.ids() = search.result.listings.map { it.listing.id }

    @Test
    fun listingsAreFilteredPagedAndFoundById() = runBlocking {
        val repository = get<ListingRepository>()
        // Sale listings in one city, two per page, starting at the given offset.
        fun page(from: Int) = FilterParams.Builder().withBusiness("SALE").withAddressCity("Rio de Janeiro")
            .withFrom(from).withSize(2).build()
        val first = repository.getListings(page(0))
        val second = repository.getListings(page(2))
        // totalCount is the whole match count, 4, while each page holds 2: ids 1 and 3, then 6 and
        // 7.
        assertEquals(4, first.search.totalCount)
        assertEquals(listOf("1", "3"), first.ids())
        assertEquals(listOf("6", "7"), second.ids())

        // Fetching by id returns the full listing, including its street address.
        assertEquals("Rua Barata Ribeiro", repository.getListingById("1").blockingGet().listing.address?.street)
        // A missing id comes back as an HttpException with status 404, not as an empty result.
        val missing = runCatching { repository.getListingById("999").blockingGet() }.exceptionOrNull()
        assertEquals(404, (missing as HttpException).code())
    }

    @Test
    fun locationsAreSuggestedByText() {
        val interactor = get<GetLocationSuggestionsInteractor>()
        // Only a builder over this params object is used and its result is thrown away, so
        // withQuery has to set the query on the object itself.
        fun suggest(text: String) = interactor.execute(LocationSuggestionParams().apply {
            FilterParams.Builder(this).withQuery(text)
        }).blockingFirst()
        val groups = suggest("copa")
        assertTrue(groups.flatMap { it.locations }.any { it.address.neighborhood == "Copacabana" })
        // Empty text gives groups with no locations rather than an error.
        assertTrue(suggest("").all { it.locations.isEmpty() })
    }

    @Test
    fun favouritesAreKeptPerSignedInUser() = runBlocking {
        val repository = get<UserInterestRepository>()
        // Without a signed-in user, favouriting fails with status 401.
        val anonymous = runCatching { repository.favorite("2") }.exceptionOrNull()
        assertEquals(401, (anonymous as HttpException).code())

        signIn()
        repository.favorite("2")
        repository.favorite("5")
        // Favouriting 2 and 5 gives two items. Deleting 2 leaves one, and the glue repository then
        // lists only 5.
        assertEquals(2, repository.getFavorites(false).items.size)
        repository.deleteFavorite("2")
        assertEquals(1, repository.getFavorites(false).items.size)
        assertEquals(listOf("5"), get<GlueFavoriteRepository>().getFavoriteListing().items.map { it.listing.listing.id })
        // A wrong password fails the login stream.
        val wrongPassword = runCatching { get<AccountRepository>().login("ana@example.org", "nope").blockingFirst() }
        assertTrue(wrongPassword.isFailure)
    }

    @Test
    fun leadIsSentAndABadOneGetsNoId() {
        val repository = get<LeadRepository>()
        // A lead with an email and a listing id is accepted and gets an id that starts with lead-.
        val lead = JsonObject().apply { addProperty("email", "ana@example.org"); addProperty("listingId", "4") }
        assertTrue(repository.sendLead(lead, "device-1").blockingGet().startsWith("lead-"))
        lead.remove("email")
        // Without the email, the repository returns an empty string instead of failing, and the
        // server keeps only the first lead.
        assertEquals("", repository.sendLead(lead, "device-1").blockingGet())
        assertEquals(1, server.leads.size)
    }

    @Test
    fun negotiationRunsFromOfferToAcceptance() = runBlocking {
        signIn()
        // Builds a negotiation for listing 2 with the given offer; two are created, one at 3000
        // and one at 2800.
        fun creation(value: Long) = NegotiationBodyCreation(
            "adv2", ContactCreate("12345678909", email = "ana@example.org", name = "Ana", phoneNumber = "21999990000"),
            "ext-2", Offer(requests = "Pets allowed", value = value), "2", "VR", "APP", Phone("21999990000"), value,
            TenantInfo(2, 0, "FAMILY", 0, "", "Quiet couple")
        )
        // The first id is kept, and the test treats id + 1 as the second negotiation when it
        // cancels it below.
        val id = CreateNegotiationInteractor(get()).execute(creation(3000))!!
        CreateNegotiationInteractor(get()).execute(creation(2800))
        // Both negotiations count toward the user's total and toward listing 2's total.
        assertEquals(2L, GetAllNegotiationsInteractor(get()).execute("ana").total)
        assertEquals(2L, GetNegotiationInteractor(get()).execute(NegotiationParams("2", "ana")).total)
        // Page 0 with size 1: the total counts both proposals, but only one result comes back.
        val proposals = GetProposalListInteractor(get()).execute(0, 1)?.data?.conciergeFindNegotiation
        assertEquals(2 to 1, proposals?.total to proposals?.results?.size)

        // Accepting before any counter-offer fails with OfferIsnotInAcceptedStatusException.
        val early = runCatching { AcceptCounterOfferNegotiationInteractor(get()).execute("zap", id.toString()) }
        assertTrue(early.exceptionOrNull() is OfferIsnotInAcceptedStatusException)
        // After the advertiser counters with 3100, acceptance works and returns the negotiation
        // id.
        CounterOfferNegotiationInteractor(get()).execute("ana", CounterOfferNegotiationBody("ADVERTISER", id, "IN_CASH", 3100))
        assertEquals(id, AcceptCounterOfferNegotiationInteractor(get()).execute("zap", id.toString()))

        val cancel = NegotiationBodyCancelation("TENANT", "Found another place")
        CancelNegotiationInteractor(get()).execute((id + 1).toString(), cancel)
        // Cancelling the same negotiation a second time fails with
        // NegotiationAlreadyCanceledException.
        val again = runCatching { CancelNegotiationInteractor(get()).execute((id + 1).toString(), cancel) }
        assertTrue(again.exceptionOrNull() is NegotiationAlreadyCanceledException)
    }

    @Test
    fun visitIsBookedListedAndCanceled() = runBlocking {
        signIn()
        // Tomorrow's date, so the offered slots never fall in the past; the server offers 10:00
        // and 14:30.
        val day = java.time.LocalDate.now().plusDays(1).toString()
        // take(16) keeps the date plus hours and minutes and drops anything after, such as seconds
        // or a zone.
        assertEquals(listOf("${day}T10:00", "${day}T14:30"), GetDatesScheduleInteractor(get()).execute(day, day).dates.map { it.take(16) })
        fun body(date: String) = ScheduleBody("ana", "adv2", "ext-2", Contact("12345678909", "CPF", "ana@example.org", "Ana", "21999990000"),
            date, "2", "APP", "VR", "RENTAL", false)
        // Two visits to listing 2 on different days; booking the first slot again fails with
        // DateAlreadyScheduledException.
        val id = ScheduleInteractor(get()).execute(body("2026-12-20T10:00")).id
        ScheduleInteractor(get()).execute(body("2026-12-21T10:00"))
        val taken = runCatching { ScheduleInteractor(get()).execute(body("2026-12-20T10:00")) }
        assertTrue(taken.exceptionOrNull() is DateAlreadyScheduledException)
        assertEquals(2, GetSchedulesInteractor(get()).execute("2").total)

        // Cancelling takes the visit out of the listing's total, and a second cancel fails with
        // AlreadyCanceledScheduleException.
        CancelScheduleInteractor(get()).execute(id)
        assertEquals(1, GetSchedulesInteractor(get()).execute("2").total)
        val twice = runCatching { CancelScheduleInteractor(get()).execute(id) }
        assertTrue(twice.exceptionOrNull() is AlreadyCanceledScheduleException)
    }

    @Test
    fun facetsCountAmenitiesOfTheMatchingListings() = runBlocking {
        val interactor = GetFacetsInteractor(get(), get(), get(), get())
        fun params(city: String) = FilterParams.Builder().withBusiness("SALE").withAddressCity(city).build()
        val facets = interactor.execute(listOf(Facet.AMENITIES), params("Rio de Janeiro"), "Outros")
        // Among Rio de Janeiro's sale listings, POOL is counted 4 times and ELEVATOR once. A city
        // with no listings gives no facets at all.
        assertEquals(FacetItem("POOL", "Piscina", "Lazer", 4), facets.first { it.id == "POOL" })
        assertEquals(FacetItem("ELEVATOR", "Elevador", "Prédio", 1), facets.first { it.id == "ELEVATOR" })
        assertTrue(interactor.execute(listOf(Facet.AMENITIES), params("Curitiba"), "Outros").isEmpty())
    }

    @Test
    fun rulesGlossariesAndMortgageRulesComeFromPublicFiles() = runBlocking {
        val rules = get<FilterRulesRepository>()
        // The local rules are empty before the fetch and hold the two fetched rules after it, so
        // getFilterRulesV3 fills the local copy.
        assertTrue(rules.localFilterRules.isEmpty())
        assertEquals(listOf("APARTMENT", "HOME"), rules.getFilterRulesV3(false).map { it.unitTypeV3 })
        assertEquals(2, rules.localFilterRules.size)
        // The glossary getters each return the seeded mapping, read by key: the singular unit
        // name, its URL slug and the deeplink filter name.
        assertEquals("Casa", get<GlossaryRepository>().getGlossary(false).unitType?.get("HOME")?.singular)
        assertEquals("casa_residencial", get<UnitTypeRepository>().getUnitTypeUrlGlossary(false)["HOME"])
        assertEquals("bedrooms", get<DeeplinkFilterRepository>().getDeeplinkFilterGlossary(false)["quartos"])
        // The interactor reads the cache first; an empty cache falls back to the cloud.
        assertEquals(listOf("low", "high"), GetMortgageRulesInteractor(get(), get()).execute().map { it.id })
    }

    @Test
    fun recommendationsAreSimilarListings() {
        val interactor = GetSimilarityRecommendationsInteractor(get(), get(), get())
        // Listing 1's two most similar listings are 3 and 7, while an unknown listing fails the
        // stream.
        val similar = interactor.execute("1", 2).blockingFirst()
        assertEquals(listOf("3", "7"), similar.map { it.id })
        assertTrue(runCatching { interactor.execute("999", 2).blockingFirst() }.isFailure)
    }

    @Test
    fun searchedLocationsAreSuggestedAndRemembered() = runBlocking {
        // A neighbourhood search returns exactly one suggestion, and a blank query returns none.
        val found = get<GetSearchLocationSuggestionsInteractor>().execute("botafogo").suggestions
        assertEquals("Botafogo", found.single().title)
        assertTrue(get<GetSearchLocationSuggestionsInteractor>().execute("  ").suggestions.isEmpty())

        val copacabana = get<GetSearchLocationSuggestionsInteractor>().execute("copacabana").suggestions.single()
        // Botafogo is saved twice but appears once, so the recent list holds two entries with
        // Botafogo first.
        get<SaveSuggestionInteractor>().execute(found.single())
        get<SaveSuggestionInteractor>().execute(copacabana)
        get<SaveSuggestionInteractor>().execute(found.single())
        assertEquals(listOf("Botafogo", "Copacabana"), get<GetRecentSearchedSuggestionsInteractor>().execute().map { it.title })
        get<ClearRecentSearchInteractor>().execute()
        // Clearing leaves the recent list empty.
        assertTrue(get<GetRecentSearchedSuggestionsInteractor>().execute().isEmpty())
    }

    @Test
    fun newAccountSignsInAndCanBeDeleted() = runBlocking {
        val accounts = get<AccountRepository>()
        fun user(password: String) = UserRequest("Bia", "bia@example.org", password, PrivacyTermsOptIn(true, "1"))
        // A three-character password is refused at sign-up.
        assertTrue(runCatching { accounts.signUp(user("123")).blockingFirst() }.isFailure)
        accounts.signUp(user("secret456")).blockingFirst()
        // Requesting the confirmation path with the token the server issued confirms the new
        // address before the login below.
        java.net.URL("${server.url}/v1/users/email-confirmation?token=${server.confirmations.keys.single()}").readText()
        // The token returned by login is the same one the repository later returns from
        // getAccessToken.
        assertEquals(accounts.login("bia@example.org", "secret456").blockingFirst().accessToken, accounts.getAccessToken())
        // Passing true to loadProfile fetches the new user's profile, whose name matches the
        // sign-up request.
        assertEquals("Bia", accounts.loadProfile(true).blockingFirst().name)
        val repository = get<DeleteAccountRepository>()
        // Deletion fails when the second field is empty and succeeds when it is APP.
        assertTrue(runCatching { repository.deleteAccount(DeleteAccountBody("10.0.0.1", "", "test")) }.isFailure)
        repository.deleteAccount(DeleteAccountBody("10.0.0.1", "APP", "test"))
        // The removed user's session can't be renewed either.
        assertTrue(runCatching { accounts.loadProfile(true).blockingFirst() }.isFailure)
        // Logging in again with the deleted account's password fails too.
        assertTrue(runCatching { accounts.login("bia@example.org", "secret456").blockingFirst() }.isFailure)
    }
}
