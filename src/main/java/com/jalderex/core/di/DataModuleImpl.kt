/*
 * Implements DataModule's provider methods, which build the data layer's Retrofit clients, local
 * stores, repositories and interactors from the dependencies passed in. It also defines
 * factoriesModule, a Koin module whose definitions delegate to factory objects. modules() combines
 * the network modules, getModule() and factoriesModule into the list the application loads. The
 * providers construct a new object on every call. In factoriesModule only the Client is a single,
 * and named qualifiers keep apart bindings of the same type, such as the many local store
 * repositories.
 */
package com.jalderex.core.di

import android.content.Context
import android.content.SharedPreferences
import com.jalderex.core.AlfredContextProvider
import com.jalderex.core.Client
import com.jalderex.core.data.datasource.cloud.LocationSuggestionCloudRepository
import com.jalderex.core.data.datasource.cloud.SearchLocationSuggestionsCloudRepository
import com.jalderex.core.data.datasource.cloud.account.AccountCloudRepository
import com.jalderex.core.data.datasource.cloud.account.AccountFacebookCloudRepository
import com.jalderex.core.data.datasource.cloud.account.AccountGoogleCloudRepository
import com.jalderex.core.data.datasource.cloud.entity.AmenitiesCategoriesResponse
import com.jalderex.core.data.datasource.cloud.events.LeadCloudRepository
import com.jalderex.core.data.datasource.cloud.favorite.GlueFavoriteCloudRepository
import com.jalderex.core.data.datasource.cloud.favorite.UserInterestCloudRepository
import com.jalderex.core.data.datasource.cloud.filter.FilterRulesService
import com.jalderex.core.data.datasource.cloud.filter.FirebasePublicStorageServices
import com.jalderex.core.data.datasource.cloud.glossary.GlossaryService
import com.jalderex.core.data.datasource.cloud.listing.ListingCloudRepository
import com.jalderex.core.data.datasource.cloud.listing.RecommendationsCloudRepository
import com.jalderex.core.data.datasource.local.CommonLocalRepository
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.account.AccountLocalRepository
import com.jalderex.core.data.datasource.local.account.AccountLocalRepositoryImpl
import com.jalderex.core.data.datasource.local.cuid.AndroidIdProvider
import com.jalderex.core.data.datasource.local.cuid.AndroidIdProviderImpl
import com.jalderex.core.data.datasource.local.favorite.FavoriteStore
import com.jalderex.core.data.datasource.local.filter.DeeplinkFilterGlossaryStore
import com.jalderex.core.data.datasource.local.filter.FilterParamStore
import com.jalderex.core.data.datasource.local.filter.FilterRuleStore
import com.jalderex.core.data.datasource.local.filter.LocationSuggestionItemStore
import com.jalderex.core.data.datasource.local.filter.RecentSearchItemStore
import com.jalderex.core.data.datasource.local.glossary.AmenitiesCategoriesStore
import com.jalderex.core.data.datasource.local.glossary.GlossaryStore
import com.jalderex.core.data.datasource.local.mortgage.MortgageRulesStore
import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.data.datasource.local.unittype.UnitTypeUrlGlossaryStore
import com.jalderex.core.data.repository.FacebookGraphRepository
import com.jalderex.core.data.repository.FacebookGraphRepositoryImpl
import com.jalderex.core.data.repository.FacebookSocialRepositoryImpl
import com.jalderex.core.data.repository.LocationSuggestionRepositoryImpl
import com.jalderex.core.data.repository.RecommendationRepositoryImpl
import com.jalderex.core.data.repository.account.AccountRepositoryImpl
import com.jalderex.core.data.repository.favorite.GlueFavoriteRepositoryImpl
import com.jalderex.core.data.repository.favorite.UserInterestRepositoryImpl
import com.jalderex.core.data.repository.filter.FilterParamsRepositoryImpl
import com.jalderex.core.data.repository.filter.FilterRulesRepositoryImpl
import com.jalderex.core.data.repository.filter.RecentSearchRepositoryImpl
import com.jalderex.core.data.repository.glossary.GlossaryRepositoryImpl
import com.jalderex.core.data.repository.ListingRepositoryImpl
import com.jalderex.core.domain.entity.favorite.response.FavoriteResponse
import com.jalderex.core.domain.entity.filters.response.FilterRuleResponse
import com.jalderex.core.domain.entity.glossary.Glossary
import com.jalderex.core.domain.entity.mortgage.MortgageRule
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import com.jalderex.core.domain.entity.suggestion.RecentSearchItem
import com.jalderex.core.domain.interactor.filters.GetRecentSearchInteractor
import com.jalderex.core.domain.interactor.filters.SaveRecentSearchItemInteractor
import com.jalderex.core.domain.interactor.suggestions.ClearLocationSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.GetLocationSuggestionSavedHistoryInteractor
import com.jalderex.core.domain.interactor.suggestions.GetLocationSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.SaveSuggestedLocationInteractor
import com.jalderex.core.domain.repository.AccountRepository
import com.jalderex.core.domain.repository.CommonRepository
import com.jalderex.core.domain.repository.filter.FilterRulesRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import com.jalderex.core.domain.repository.unittype.UnitTypeRepository
import com.jalderex.core.Portal
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The data layer's providers, and the bindings that getModule leaves to the factory files.
 */
object DataModuleImpl : DataModule {

    /**
     * Every caller gets the same preferences file, core_data. MODE_PRIVATE limits access to the
     * calling app.
     */
    override fun provideSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("core_data", Context.MODE_PRIVATE)

    /**
     * The account local repository keeps its data in that preferences file and also receives the
     * Facebook social repository.
     */
    override fun provideAccountLocalRepository(
        sharedPreferences: SharedPreferences,
        facebookSocialRepository: FacebookSocialRepositoryImpl
    ): AccountLocalRepository = AccountLocalRepositoryImpl(sharedPreferences, facebookSocialRepository)

    /**
     * Returns a new anonymous CommonLocalRepository that overrides no members.
     */
    override fun provideCommonLocalRepository(sharedPreferences: SharedPreferences, context: Context) =
        object : CommonLocalRepository {}

    /**
     * Each of these lines turns a Retrofit interface into a working client with retrofit.create.
     * All of them therefore share the base URL, converters and call adapters of the Retrofit
     * instance they are given.
     */
    override fun provideAccountCloudRepository(retrofit: Retrofit): AccountCloudRepository = retrofit.create(AccountCloudRepository::class.java)
    override fun provideAccountGoogleCloudRepository(retrofit: Retrofit): AccountGoogleCloudRepository = retrofit.create(AccountGoogleCloudRepository::class.java)
    override fun provideAccountFacebookCloudRepository(retrofit: Retrofit): AccountFacebookCloudRepository = retrofit.create(AccountFacebookCloudRepository::class.java)
    override fun provideListingCloudRepository(retrofit: Retrofit): ListingCloudRepository = retrofit.create(ListingCloudRepository::class.java)
    override fun provideSearchLocationSuggestionsCloudRepository(retrofit: Retrofit): SearchLocationSuggestionsCloudRepository = retrofit.create(SearchLocationSuggestionsCloudRepository::class.java)
    override fun provideLocationSuggestionCloudRepository(retrofit: Retrofit): LocationSuggestionCloudRepository = retrofit.create(LocationSuggestionCloudRepository::class.java)
    override fun provideGlueFavoriteCloudRepository(retrofit: Retrofit): GlueFavoriteCloudRepository = retrofit.create(GlueFavoriteCloudRepository::class.java)
    override fun provideLeadCloudRepository(retrofit: Retrofit): LeadCloudRepository = retrofit.create(LeadCloudRepository::class.java)
    override fun provideUserInterestCloudRepository(retrofit: Retrofit): UserInterestCloudRepository = retrofit.create(UserInterestCloudRepository::class.java)
    override fun provideGlossaryService(retrofit: Retrofit): GlossaryService = retrofit.create(GlossaryService::class.java)
    override fun provideFilterRulesService(retrofit: Retrofit): FilterRulesService = retrofit.create(FilterRulesService::class.java)
    /**
     * The public storage service, used by the deeplink filter and unit-type repositories, is
     * created the same way as the API clients.
     */
    override fun provideFirebasePublicStorageService(retrofit: Retrofit): FirebasePublicStorageServices = retrofit.create(FirebasePublicStorageServices::class.java)

    /**
     * Arguments go in the order AccountRepositoryImpl's constructor expects: account cloud, local,
     * googleCloud, facebookCloud, client.
     */
    override fun provideAccountRepository(
        accountCloudRepository: AccountCloudRepository,
        accountLocalRepository: AccountLocalRepository,
        accountGoogleCloudRepository: AccountGoogleCloudRepository,
        accountFacebookCloudRepository: AccountFacebookCloudRepository,
        client: Client
    ): AccountRepository = AccountRepositoryImpl(
        accountCloudRepository, accountLocalRepository, accountGoogleCloudRepository, accountFacebookCloudRepository, client
    )

    /**
     * Returns a new anonymous CommonRepository that overrides no members.
     */
    override fun provideCommonRepository(commonLocalRepository: CommonLocalRepository) = object : CommonRepository {}

    /**
     * The listing repository also takes the unit-type repository, besides its cloud source and the
     * Client.
     */
    override fun provideListingRepository(listingCloudRepository: ListingCloudRepository, client: Client, unitTypeRepository: UnitTypeRepository) =
        ListingRepositoryImpl(listingCloudRepository, client, unitTypeRepository)

    /**
     * Location suggestions combine the cloud source with a local store of LocationSuggestionItem
     * lists, which providesLocationSuggestionLocalStoreRepository builds.
     */
    override fun provideLocationSuggestionRepository(
        locationSuggestionCloudRepository: LocationSuggestionCloudRepository,
        client: Client,
        locationSuggestionLocalRepository: LocalStoreRepository<List<LocationSuggestionItem>>
    ) = LocationSuggestionRepositoryImpl(locationSuggestionCloudRepository, client, locationSuggestionLocalRepository)

    override fun provideGlueFavoriteRepository(glueFavoriteCloudRepository: GlueFavoriteCloudRepository, client: Client) =
        GlueFavoriteRepositoryImpl(glueFavoriteCloudRepository, client)

    /**
     * Built with no dependencies.
     */
    override fun provideFacebookGraphRepository(): FacebookGraphRepository = FacebookGraphRepositoryImpl()

    /**
     * Each LocalStoreRepository provider wraps the Store it is given. The Store providers further
     * down build a new store object on every call.
     */
    override fun provideUserInterestLocalRepository(userInterestStore: Store<FavoriteResponse>) = LocalStoreRepository(userInterestStore)

    /**
     * UserInterestRepositoryImpl needs the filter rules and glossary repositories besides its own
     * cloud and local sources and the Client.
     */
    override fun provideUserInterestRepository(
        userInterestCloudRepository: UserInterestCloudRepository,
        userInterestLocalRepository: LocalStoreRepository<FavoriteResponse>,
        filterRulesRepository: FilterRulesRepository,
        glossaryRepository: GlossaryRepository,
        client: Client
    ) = UserInterestRepositoryImpl(userInterestCloudRepository, userInterestLocalRepository, filterRulesRepository, glossaryRepository, client)

    /**
     * FilterRulesRepositoryImpl keeps its V3 rules in the local repository built here, and
     * GlossaryRepositoryImpl its glossary in the next one.
     */
    override fun provideFilterRuleLocalRepository(filterRuleCacheStore: Store<FilterRuleResponse>) = LocalStoreRepository(filterRuleCacheStore)
    override fun provideGlossaryLocalRepository(glossaryCacheStore: Store<Glossary>) = LocalStoreRepository(glossaryCacheStore)
    override fun provideGlossaryRepository(glossaryService: GlossaryService, glossaryLocalRepository: LocalStoreRepository<Glossary>) =
        GlossaryRepositoryImpl(glossaryService, glossaryLocalRepository)

    /**
     * packageName becomes FilterRulesRepositoryImpl's fileName, so rules are requested under
     * packageName followed by an underscore and the portal source.
     */
    override fun provideFilterRulesRepository(
        filterRulesService: FilterRulesService,
        filterRuleLocalRepository: LocalStoreRepository<FilterRuleResponse>,
        packageName: String,
        client: Client
    ) = FilterRulesRepositoryImpl(filterRulesService, filterRuleLocalRepository, packageName, client)

    /**
     * These interactors are built over the domain LocationSuggestionRepository and
     * RecentSearchRepository interfaces, which are written here with their full package names.
     */
    override fun provideGetLocationSuggestionSavedHistoryInteractor(locationSuggestionRepository: com.jalderex.core.domain.repository.LocationSuggestionRepository) =
        GetLocationSuggestionSavedHistoryInteractor(locationSuggestionRepository)
    override fun provideClearLocationSuggestionsInteractor(locationSuggestionRepository: com.jalderex.core.domain.repository.LocationSuggestionRepository) =
        ClearLocationSuggestionsInteractor(locationSuggestionRepository)
    override fun providesGetRecentSearchInteractor(recentSearchRepository: com.jalderex.core.domain.repository.filter.RecentSearchRepository) =
        GetRecentSearchInteractor(recentSearchRepository)
    override fun providesLocationSuggestionLocalStoreRepository(store: Store<List<LocationSuggestionItem>>) = LocalStoreRepository(store)
    override fun provideSaveSuggestedLocationInteractor(locationSuggestionRepository: com.jalderex.core.domain.repository.LocationSuggestionRepository) =
        SaveSuggestedLocationInteractor(locationSuggestionRepository)
    /**
     * Fetching location suggestions also needs the glossary repository.
     */
    override fun provideGetLocationSuggestionsInteractor(
        locationSuggestionRepository: com.jalderex.core.domain.repository.LocationSuggestionRepository,
        glossaryRepository: GlossaryRepository
    ) = GetLocationSuggestionsInteractor(locationSuggestionRepository, glossaryRepository)
    override fun providesSaveRecentSearchItemInteractor(recentSearchRepository: com.jalderex.core.domain.repository.filter.RecentSearchRepository) =
        SaveRecentSearchItemInteractor(recentSearchRepository)
    /**
     * RecentSearchRepositoryImpl works through the LocalStoreRepository from
     * providesLocalRecentSearchRepository, which wraps the store from providesStoreRecentSearch.
     */
    override fun providesRecentSearchRepository(localRecentSearchRepository: LocalStoreRepository<List<RecentSearchItem>>) =
        RecentSearchRepositoryImpl(localRecentSearchRepository)
    override fun providesLocalRecentSearchRepository(store: Store<List<RecentSearchItem>>) = LocalStoreRepository(store)

    /**
     * Each store provider returns a new store instance on every call, with no arguments.
     */
    override fun providesStoreRecentSearch(): Store<List<RecentSearchItem>> = RecentSearchItemStore()
    /**
     * This provider builds its own store and local repository inline, so it takes no parameters
     * and its store is not shared with any other binding.
     */
    override fun provideFilterParamsRepository() = FilterParamsRepositoryImpl(LocalStoreRepository(FilterParamStore()))
    override fun provideLocationSuggestionItemStore(): Store<List<LocationSuggestionItem>> = LocationSuggestionItemStore()
    override fun provideFavoriteCacheStore(): Store<FavoriteResponse> = FavoriteStore()
    override fun provideFilterRuleCacheStore(): Store<FilterRuleResponse> = FilterRuleStore()
    override fun provideGlossaryCacheStore(): Store<Glossary> = GlossaryStore()
    override fun provideAmenitiesCategoriesStore(): Store<AmenitiesCategoriesResponse> = AmenitiesCategoriesStore()
    override fun provideDeeplinkFilterGlossaryStore(): Store<Map<String, String>> = DeeplinkFilterGlossaryStore()
    override fun provideUnitTypeUrlGlossaryStore(): Store<Map<String, String>> = UnitTypeUrlGlossaryStore()
    override fun provideMortgageRuleStore(): Store<List<MortgageRule>> = MortgageRulesStore()

    /**
     * The recommendations cloud client is created inside this provider from the Retrofit passed
     * in, not by a separate provider method.
     */
    override fun provideRecommendationRepository(retrofit: Retrofit, client: Client) =
        RecommendationRepositoryImpl(retrofit.create(RecommendationsCloudRepository::class.java), client)

    /**
     * What getModule does not bind: the factory files' definitions, each under the name its users
     * ask for.
     */
    val factoriesModule: Module = module {
        // The only single in this module: one Client for the whole Koin container, fixed to one
        // Portal constant, so every definition that asks for a Client sees the same portal.
        single { Client(Portal.VIVA_REAL) }
        // Each factory passes its Koin scope and the definition parameters to a factory object's
        // invoke. Koin runs it again on every get, so each request gets a new instance.
        factory { AlfredContextProviderFactory.invoke(this, it) }
        // Bound to the AndroidIdProvider interface, so callers must ask for that type. The
        // constructor argument is resolved with get().
        factory<AndroidIdProvider> { AndroidIdProviderImpl(get()) }
        // Factories built with this@DataModuleImpl receive this object as their DataModule. The
        // others use only the scope and parameters.
        factory { GlossaryServiceFactory(this@DataModuleImpl).invoke(this, it) }
        factory { FilterRulesServiceDefinition(this@DataModuleImpl).invoke(this, it) }
        // Bindings under named qualifiers can share a type with other bindings, and a consumer
        // must request the same name to receive this one.
        factory(named("glossaryLocalRepository")) { GlossaryLocalRepositoryFactory(this@DataModuleImpl).invoke(this, it) }
        factory { UnitTypeRepositoryFactory.invoke(this, it) }
        factory(named("localUnitTypeUrlGlossary")) { UnitTypeUrlGlossaryLocalStoreRepositoryFactory.invoke(this, it) }
        factory { LocationSuggestionRepositoryFactory(this@DataModuleImpl).invoke(this, it) }
        factory { CurrentLocationSuggestionRepositoryFactory.invoke(this, it) }
        // The current location suggestion store and its local store repository each carry their
        // own name, apart from the other store bindings.
        factory(named("localStoreCurrentLocationSuggestionItem")) { CurrentLocationSuggestionLocalStoreRepositoryFactory.invoke(this, it) }
        factory(named("storeCurrentLocationSuggestion")) { CurrentLocationSuggestionItemStoreFactory.invoke(this, it) }
        factory { GetCurrentLocationSuggestionItemInteractorFactory.invoke(this, it) }
        factory { SaveCurrentLocationSuggestionItemInteractorFactory.invoke(this, it) }
        factory { ClearCurrentLocationSuggestionItemInteractorFactory.invoke(this, it) }
        factory { ClearRecentSearchesInteractorDefinition.invoke(this, it) }
        factory { AmenitiesCategoriesRepositoryFactory.invoke(this, it) }
        // Amenities categories follow the same pattern: the repository is unqualified and its
        // local store repository is named.
        factory(named("localStoreAmenitiesCategories")) { AmenitiesCategoriesLocalStoreRepositoryFactory.invoke(this, it) }
        factory { DeeplinkFilterRepositoryFactory.invoke(this, it) }
        factory(named("localDeeplinkFilterGlossary")) { DeeplinkFilterGlossaryLocalStoreRepositoryFactory.invoke(this, it) }
        // ContactedListingRepositoryImpl takes a LocalStoreRepository of ContactedListing lists.
        // The contacted listing store and local store repository are bound under names of their
        // own.
        factory { ContactedListingRepositoryFactory.invoke(this, it) }
        factory(named("localStoreContactedListing")) { ContactedListingLocalStoreRepositoryFactory.invoke(this, it) }
        factory(named("contactedListingStore")) { ContactedListingStoreFactory.invoke(this, it) }
        // This named filter params local store is a separate binding from the repository that
        // provideFilterParamsRepository builds with its own store.
        factory(named("localStoreFilterParams")) { FilterParamsLocalRepositoryDefinition.invoke(this, it) }
        factory { GetFilterAppliedCountInteractorDefinition.invoke(this, it) }
        factory { MortgageRepositoryFactory.invoke(this, it) }
        factory(named("localStoreMortgageRules")) { MortgageRulesLocalStoreRepositoryFactory.invoke(this, it) }
        // Negotiation, proposal list and scheduler each bind their cloud source and their
        // repository as separate factories.
        factory { NegotiationCloudRepositoryFactory.invoke(this, it) }
        factory { NegotiationRepositoryFactory.invoke(this, it) }
        factory { ProposalListCloudRepositoryFactory.invoke(this, it) }
        factory { ProposalListRepositoryFactory.invoke(this, it) }
        factory { SchedulerCloudRepositoryFactory.invoke(this, it) }
        factory { SchedulerRepositoryFactory.invoke(this, it) }
        factory { GoogleSocialRepositoryFactory.invoke(this, it) }
        // DeleteAccountRepositoryImpl takes a DeleteAccountCloudRepository, and both are bound
        // here as factories.
        factory { DeleteAccountCloudRepositoryFactory.invoke(this, it) }
        factory { DeleteAccountRepositoryFactory.invoke(this, it) }
        factory { SearchLocationSuggestionsFactory.invoke(this, it) }
        factory { GetSearchLocationSuggestionsInteractorFactory.invoke(this, it) }
        // Names such as storeSuggestion and recentSuggestion, with their local store repositories,
        // keep the saved and recent suggestion bindings apart. The suggestion repository and its
        // interactors follow.
        factory(named("storeSuggestion")) { SuggestionStoreFactory.invoke(this, it) }
        factory(named("recentSuggestion")) { RecentSearchStoreFactory.invoke(this, it) }
        factory(named("localStoreSuggestionSearch")) { SuggestionLocalStoreRepositoryFactory.invoke(this, it) }
        factory(named("localStoreRecentSuggestionSearch")) { RecentSearchLocalStoreRepositoryFactory.invoke(this, it) }
        factory { SuggestionRepositoryFactory.invoke(this, it) }
        factory { GetSavedSuggestionsInteractorFactory.invoke(this, it) }
        factory { GetRecentSearchedSuggestionsInteractorFactory.invoke(this, it) }
        factory { SaveSuggestionInteractorFactory.invoke(this, it) }
        factory { SaveLocalSuggestionInteractorFactory.invoke(this, it) }
        factory { DeleteSuggestionInteractorFactory.invoke(this, it) }
        factory { ClearRecentSearchInteractorFactory.invoke(this, it) }
        factory { MigrateLocationsToSuggestionsInteractorFactory.invoke(this, it) }
    }

    /**
     * Everything the data layer needs, for the Application (or a test) to load.
     */
    fun modules(): List<Module> =
        listOf(NetworkModuleImpl.getModule(), NetworkModuleImpl.settingsModule, getModule(), factoriesModule)
}
