/*
 * Declares the provider functions that build this layer's data sources, caches, repositories and
 * interactors, and through getModule wires them into a Koin module. Each binding is a factory, so
 * every resolution runs its provider again and yields a new object. Dependencies are resolved from
 * the graph by type. Where several bindings share a class, such as the Store and
 * LocalStoreRepository variants or the Retrofit instances, a named qualifier picks one. Some
 * bindings go through small factory classes that hold this DataModule and call back into its
 * providers; the rest call the providers inline.
 */
package com.jalderex.core.di

import android.content.Context
import android.content.SharedPreferences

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
import com.jalderex.core.data.datasource.local.CommonLocalRepository
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.account.AccountLocalRepository
import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.data.repository.FacebookGraphRepository
import com.jalderex.core.data.repository.FacebookSocialRepositoryImpl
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
import com.jalderex.core.domain.repository.ListingRepository
import com.jalderex.core.domain.repository.LocationSuggestionRepository
import com.jalderex.core.domain.repository.RecommendationRepository
import com.jalderex.core.domain.repository.favorite.GlueFavoriteRepository
import com.jalderex.core.domain.repository.favorite.UserInterestRepository
import com.jalderex.core.domain.repository.filter.FilterParamsRepository
import com.jalderex.core.domain.repository.filter.FilterRulesRepository
import com.jalderex.core.domain.repository.filter.RecentSearchRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import com.jalderex.core.domain.repository.unittype.UnitTypeRepository

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Retrofit

/**
 * An implementer supplies the provider bodies; getModule has a default body, so the Koin wiring
 * comes with any implementation unless it is overridden.
 */
@Suppress("TooManyFunctions")
interface DataModule {

    /**
     * Reached through SharedPreferencesFactory with the Context from the graph. Its result is what
     * both local repository factories receive as their SharedPreferences.
     */
    fun provideSharedPreferences(context: Context): SharedPreferences

    /**
     * Data Sources
     */

    /**
     * Local (internal storage)
     */
    @Suppress("LongParameterList")
    fun provideAccountLocalRepository(
        sharedPreferences: SharedPreferences,
        facebookSocialRepository: FacebookSocialRepositoryImpl
    ): AccountLocalRepository

    fun provideCommonLocalRepository(
        sharedPreferences: SharedPreferences,
        context: Context
    ): CommonLocalRepository

    /**
     * Cloud (Web Services)
     */
    fun provideAccountCloudRepository(retrofit: Retrofit): AccountCloudRepository

    /**
     * The account providers take the unnamed (account) Retrofit; the other cloud providers get the
     * named one meant for their host.
     */
    fun provideAccountGoogleCloudRepository(retrofit: Retrofit): AccountGoogleCloudRepository

    fun provideAccountFacebookCloudRepository(retrofit: Retrofit): AccountFacebookCloudRepository

    /**
     * In getModule this provider, the two location suggestion sources and the glue favorite source
     * all receive the Retrofit named NetworkModule.RETROFIT_GLUE.
     */
    fun provideListingCloudRepository(retrofit: Retrofit): ListingCloudRepository

    fun provideSearchLocationSuggestionsCloudRepository(retrofit: Retrofit): SearchLocationSuggestionsCloudRepository

    fun provideLocationSuggestionCloudRepository(retrofit: Retrofit): LocationSuggestionCloudRepository

    fun provideGlueFavoriteCloudRepository(retrofit: Retrofit): GlueFavoriteCloudRepository

    /**
     * Bound through LeadCloudRepositoryFactory, which passes a Retrofit looked up under its own
     * string qualifier.
     */
    fun provideLeadCloudRepository(retrofit: Retrofit): LeadCloudRepository

    /**
     * Bound with the Retrofit named NetworkModule.RETROFIT_USER_INTEREST, not the glue instance.
     */
    fun provideUserInterestCloudRepository(retrofit: Retrofit): UserInterestCloudRepository

    fun provideGlossaryService(retrofit: Retrofit): GlossaryService

    fun provideFilterRulesService(retrofit: Retrofit): FilterRulesService

    /**
     * Bound with the Retrofit named NetworkModule.RETROFIT_FIREBASE_PUBLIC_STORAGE.
     */
    fun provideFirebasePublicStorageService(retrofit: Retrofit): FirebasePublicStorageServices
    /**
     * Repositories
     */
    fun provideAccountRepository(
        accountCloudRepository: AccountCloudRepository,
        accountLocalRepository: AccountLocalRepository,
        accountGoogleCloudRepository: AccountGoogleCloudRepository,
        accountFacebookCloudRepository: AccountFacebookCloudRepository,
        client: Client
    ): AccountRepository

    fun provideCommonRepository(commonLocalRepository: CommonLocalRepository): CommonRepository

    /**
     * getModule fills all three parameters with unqualified get() calls, so each type must resolve
     * without a name.
     */
    fun provideListingRepository(
        listingCloudRepository: ListingCloudRepository,
        client: Client,
        unitTypeRepository: UnitTypeRepository,
    ): ListingRepository

    /**
     * The local store parameter matches the binding registered as
     * localStoreLocationSuggestionItem.
     */
    fun provideLocationSuggestionRepository(
        locationSuggestionCloudRepository: LocationSuggestionCloudRepository,
        client: Client,
        locationSuggestionLocalRepository: LocalStoreRepository<List<LocationSuggestionItem>>
    ): LocationSuggestionRepository

    fun provideGlueFavoriteRepository(
        glueFavoriteCloudRepository: GlueFavoriteCloudRepository,
        client: Client
    ): GlueFavoriteRepository

    /**
     * Takes no dependencies, so FacebookGraphRepositoryFactory ignores its scope and parameters.
     */
    fun provideFacebookGraphRepository(): FacebookGraphRepository

    /**
     * Bound as localStoreFavoriteResponse over the store named favoriteStore, which is how
     * provideUserInterestRepository gets its local store.
     */
    fun provideUserInterestLocalRepository(
        userInterestStore: Store<FavoriteResponse>
    ): LocalStoreRepository<FavoriteResponse>

    /**
     * In getModule only the local store argument is qualified; the cloud source,
     * FilterRulesRepository, GlossaryRepository and Client come by type alone.
     */
    @Suppress("LongParameterList")
    fun provideUserInterestRepository(
        userInterestCloudRepository: UserInterestCloudRepository,
        userInterestLocalRepository: LocalStoreRepository<FavoriteResponse>,
        filterRulesRepository: FilterRulesRepository,
        glossaryRepository: GlossaryRepository,
        client: Client
    ): UserInterestRepository

    /**
     * Bound as filterRuleLocalRepository, wrapping the store named filterRuleStore.
     */
    fun provideFilterRuleLocalRepository(
        filterRuleCacheStore: Store<FilterRuleResponse>
    ): LocalStoreRepository<FilterRuleResponse>

    /**
     * provideGlossaryRepository's binding asks for a repository of this type under the name
     * glossaryLocalRepository.
     */
    fun provideGlossaryLocalRepository(
        glossaryCacheStore: Store<Glossary>
    ): LocalStoreRepository<Glossary>

    fun provideGlossaryRepository(
        glossaryService: GlossaryService,
        glossaryLocalRepository: LocalStoreRepository<Glossary>
    ): GlossaryRepository

    /**
     * packageName is read from the Context in the graph each time the binding resolves. The local
     * repository is the one named filterRuleLocalRepository.
     */
    fun provideFilterRulesRepository(
        filterRulesService: FilterRulesService,
        filterRuleLocalRepository: LocalStoreRepository<FilterRuleResponse>,
        packageName: String,
        client: Client
    ): FilterRulesRepository

    /**
     * Bound without a qualifier, so it gets whichever LocationSuggestionRepository resolves by
     * type. provideClearLocationSuggestionsInteractor is wired the same way.
     */
    fun provideGetLocationSuggestionSavedHistoryInteractor(
        locationSuggestionRepository: LocationSuggestionRepository
    ): GetLocationSuggestionSavedHistoryInteractor

    fun provideClearLocationSuggestionsInteractor(
        locationSuggestionRepository: LocationSuggestionRepository
    ): ClearLocationSuggestionsInteractor

    /**
     * Shares RecentSearchRepository with providesSaveRecentSearchItemInteractor, but each
     * resolution builds its own copy because the repository is a factory.
     */
    fun providesGetRecentSearchInteractor(recentSearchRepository: RecentSearchRepository): GetRecentSearchInteractor
    /**
     * Bound as localStoreLocationSuggestionItem over the store named storeLocationSuggestion.
     */
    fun providesLocationSuggestionLocalStoreRepository(
        store: Store<List<LocationSuggestionItem>>
    ): LocalStoreRepository<List<LocationSuggestionItem>>

    fun provideSaveSuggestedLocationInteractor(
        locationSuggestionRepository: LocationSuggestionRepository
    ): SaveSuggestedLocationInteractor

    /**
     * getModule resolves both repositories by type with two plain get() calls.
     */
    fun provideGetLocationSuggestionsInteractor(
        locationSuggestionRepository: LocationSuggestionRepository,
        glossaryRepository: GlossaryRepository
    ): GetLocationSuggestionsInteractor

    fun providesSaveRecentSearchItemInteractor(recentSearchRepository: RecentSearchRepository): SaveRecentSearchItemInteractor

    /**
     * Bound unqualified over the LocalStoreRepository named localStoreRecentSearch.
     */
    fun providesRecentSearchRepository(
        localRecentSearchRepository: LocalStoreRepository<List<RecentSearchItem>>
    ): RecentSearchRepository

    fun providesLocalRecentSearchRepository(
        store: Store<List<RecentSearchItem>>
    ): LocalStoreRepository<List<RecentSearchItem>>

    /**
     * Every Store provider here is bound under a name. Koin keys bindings by class and type
     * arguments are erased, so the name is the only thing that keeps one Store from another.
     */
    fun providesStoreRecentSearch(): Store<List<RecentSearchItem>>
    fun provideFilterParamsRepository(): FilterParamsRepository
    fun provideLocationSuggestionItemStore(): Store<List<LocationSuggestionItem>>
    fun provideFavoriteCacheStore(): Store<FavoriteResponse>
    fun provideFilterRuleCacheStore(): Store<FilterRuleResponse>
    fun provideGlossaryCacheStore(): Store<Glossary>
    fun provideAmenitiesCategoriesStore(): Store<AmenitiesCategoriesResponse>
    /**
     * This store and provideUnitTypeUrlGlossaryStore have the identical type Store<Map<String,
     * String>>. They stay apart only through the names deeplinkFilterGlossary and
     * unitTypeUrlGlossary.
     */
    fun provideDeeplinkFilterGlossaryStore(): Store<Map<String, String>>
    fun provideUnitTypeUrlGlossaryStore(): Store<Map<String, String>>
    /**
     * Bound as mortgageRules.
     */
    fun provideMortgageRuleStore(): Store<List<MortgageRule>>
    /**
     * Receives the glue Retrofit through getModule.
     */
    fun provideRecommendationRepository(retrofit: Retrofit, client: Client): RecommendationRepository

    /**
     * Builds a new Module on each call. Koin runs a factory lambda only when an instance is
     * requested, so a binding may refer to a qualified one declared later in the block, as
     * localStoreRecentSearch does with storeRecentSearch.
     */
    fun getModule(): Module = module {
        // Inside the lambda, this is the Koin Scope. this@DataModule hands the factory classes the
        // enclosing implementation, whose providers they call.
        factory { SharedPreferencesFactory(this@DataModule).invoke(this, it) }

        /**
         * Repositories
         */
        factory { FacebookSocialRepositoryFactory.invoke(this, it) }
        factory { FacebookGraphRepositoryFactory(this@DataModule).invoke(this, it) }
        factory { AccountLocalRepositoryFactory(this@DataModule).invoke(this, it) }
        factory { CommonLocalRepositoryFactory(this@DataModule).invoke(this, it) }
        // The qualifier keeps this LocalStoreRepository apart from the other generic variants,
        // since erasure leaves them one class to Koin.
        factory(named("filterRuleLocalRepository")) { provideFilterRuleLocalRepository(get(named("filterRuleStore"))) }
        // get<Context>() needs an explicit type because packageName is read from it inline rather
        // than passed as a parameter.
        factory { provideFilterRulesRepository(get(), get(named("filterRuleLocalRepository")), get<Context>().packageName, get()) }
        factory { provideFilterParamsRepository() }
        factory { CommonRepositoryFactory(this@DataModule).invoke(this, it) }
        factory { provideListingRepository(get(), get(), get()) }
        factory { provideGlueFavoriteRepository(get(), get()) }
        // A new user interest repository means a new local repository and a new favoriteStore
        // cache too, because every link in that chain is a factory.
        factory { provideUserInterestRepository(get(), get(named("localStoreFavoriteResponse")), get(), get(), get()) }
        factory { AccountRepositoryFactory(this@DataModule).invoke(this, it) }
        // LeadRepositoryFactory is an object, so it is invoked directly without this@DataModule.
        factory { LeadRepositoryFactory.invoke(this, it) }
        factory { provideGlossaryRepository(get(), get(named("glossaryLocalRepository"))) }
        factory { providesSaveRecentSearchItemInteractor(get()) }
        factory { providesGetRecentSearchInteractor(get()) }
        // For example, resolving GetRecentSearchInteractor runs providesRecentSearchRepository,
        // then localStoreRecentSearch, then storeRecentSearch. Each resolution ends with a fresh
        // Store<List<RecentSearchItem>>.
        factory { providesRecentSearchRepository(get(named("localStoreRecentSearch"))) }
        factory(named("localStoreRecentSearch")) { providesLocalRecentSearchRepository(get(named("storeRecentSearch"))) }
        factory(named("storeRecentSearch")) { providesStoreRecentSearch() }
        factory { provideSaveSuggestedLocationInteractor(get()) }
        // The location suggestion chain goes from localStoreLocationSuggestionItem to
        // storeLocationSuggestion, with a new store each time.
        factory(named("localStoreLocationSuggestionItem")) { providesLocationSuggestionLocalStoreRepository(get(named("storeLocationSuggestion"))) }
        factory { provideGetLocationSuggestionSavedHistoryInteractor(get()) }
        factory { provideClearLocationSuggestionsInteractor(get()) }
        factory(named("storeLocationSuggestion")) { provideLocationSuggestionItemStore() }
        factory(named("favoriteStore")) { provideFavoriteCacheStore() }
        factory(named("filterRuleStore")) { provideFilterRuleCacheStore() }
        factory(named("glossaryStore")) { provideGlossaryCacheStore() }
        factory(named("amenitiesCategories")) { provideAmenitiesCategoriesStore() }
        factory(named("deeplinkFilterGlossary")) { provideDeeplinkFilterGlossaryStore() }
        factory(named("unitTypeUrlGlossary")) { provideUnitTypeUrlGlossaryStore() }
        // Both arguments come from the graph: the glue Retrofit and the Client.
        factory { provideRecommendationRepository(get(named(NetworkModule.RETROFIT_GLUE)), get()) }
        factory { provideGetLocationSuggestionsInteractor(get(), get()) }
        // Feeds provideUserInterestRepository's qualified lookup.
        factory(named("localStoreFavoriteResponse")) { provideUserInterestLocalRepository(get(named("favoriteStore"))) }
        factory(named("mortgageRules")) { provideMortgageRuleStore() }
        /**
         * Data Sources - Cloud (Web Services)
         */
        factory { provideAccountCloudRepository(get()) }
        // The unqualified get() picks the Retrofit bound without a name, as do the account cloud
        // providers on either side.
        factory { provideAccountGoogleCloudRepository(get()) }
        factory { provideAccountFacebookCloudRepository(get()) }
        factory { provideListingCloudRepository(get(named(NetworkModule.RETROFIT_GLUE))) }
        factory { provideSearchLocationSuggestionsCloudRepository(get(named(NetworkModule.RETROFIT_GLUE))) }
        factory { provideLocationSuggestionCloudRepository(get(named(NetworkModule.RETROFIT_GLUE))) }
        factory { provideUserInterestCloudRepository(get(named(NetworkModule.RETROFIT_USER_INTEREST))) }
        factory { provideGlueFavoriteCloudRepository(get(named(NetworkModule.RETROFIT_GLUE))) }
        // Routed through a factory class so the Retrofit lookup uses its own qualifier instead of
        // a NetworkModule constant.
        factory { LeadCloudRepositoryFactory(this@DataModule).invoke(this, it) }
        factory { provideFirebasePublicStorageService(get(named(NetworkModule.RETROFIT_FIREBASE_PUBLIC_STORAGE))) }
    }
}
