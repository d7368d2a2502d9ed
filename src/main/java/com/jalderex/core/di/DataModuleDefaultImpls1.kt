/*
 * Registers the data layer's bindings into a Koin Module: invoke declares factory and single
 * definitions for cloud and local repositories, stores, domain repositories, and suggestion,
 * filter and recent-search interactors. Most definitions call a provide method on the held
 * DataModule, and the rest build their instance directly and pull constructor arguments with
 * get(), sometimes by a string qualifier. Koin definitions are lazy, so a named dependency may be
 * declared later in the block than its consumer, and the chain is resolved only when something is
 * requested. A factory gives a new instance on every request, while a single caches one per Koin
 * container, and that choice decides which stores are shared between repositories.
 */
package com.jalderex.core.di

import android.content.SharedPreferences

import com.jalderex.core.AlfredContextProvider
import com.jalderex.core.data.datasource.cloud.LocationSuggestionCloudRepository
import com.jalderex.core.data.datasource.cloud.SearchLocationSuggestionsCloudRepository
import com.jalderex.core.data.datasource.cloud.account.AccountCloudRepository
import com.jalderex.core.data.datasource.cloud.account.AccountFacebookCloudRepository
import com.jalderex.core.data.datasource.cloud.account.AccountGoogleCloudRepository
import com.jalderex.core.data.datasource.cloud.deleteaccount.DeleteAccountCloudRepository
import com.jalderex.core.data.datasource.cloud.events.LeadCloudRepository
import com.jalderex.core.data.datasource.cloud.favorite.GlueFavoriteCloudRepository
import com.jalderex.core.data.datasource.cloud.favorite.UserInterestCloudRepository
import com.jalderex.core.data.datasource.cloud.filter.FilterRulesService
import com.jalderex.core.data.datasource.cloud.filter.FirebasePublicStorageServices
import com.jalderex.core.data.datasource.cloud.glossary.GlossaryService
import com.jalderex.core.data.datasource.cloud.listing.ListingCloudRepository
import com.jalderex.core.data.datasource.cloud.negotiation.NegotiationCloudRepository
import com.jalderex.core.data.datasource.cloud.negotiation.ProposalListCloudRepository
import com.jalderex.core.data.datasource.cloud.scheduler.SchedulerCloudRepository
import com.jalderex.core.data.datasource.local.CommonLocalRepository
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.account.AccountLocalRepository
import com.jalderex.core.data.datasource.local.advertiser.ContactedListingRepository
import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.data.repository.AmenitiesCategoriesRepositoryImpl
import com.jalderex.core.data.repository.CurrentLocationSuggestionRepositoryImpl
import com.jalderex.core.data.repository.DeeplinkFilterRepositoryImpl
import com.jalderex.core.data.repository.DeleteAccountRepositoryImpl
import com.jalderex.core.data.repository.FacebookGraphRepository
import com.jalderex.core.data.repository.FacebookSocialRepositoryImpl
import com.jalderex.core.data.repository.GoogleSocialRepositoryImpl
import com.jalderex.core.data.repository.LeadRepositoryImpl
import com.jalderex.core.data.repository.MortgageRepositoryImpl
import com.jalderex.core.data.repository.NegotiationRepositoryImpl
import com.jalderex.core.data.repository.ProposalListRepositoryImpl
import com.jalderex.core.data.repository.SchedulerRepositoryImpl
import com.jalderex.core.data.repository.SearchLocationSuggestionsRepositoryImpl
import com.jalderex.core.data.repository.SuggestionRepository
import com.jalderex.core.data.repository.UnitTypeRepositoryImpl
import com.jalderex.core.domain.interactor.filters.ClearRecentSearchesInteractor
import com.jalderex.core.domain.interactor.filters.GetFilterAppliedCountInteractor
import com.jalderex.core.domain.interactor.filters.GetFilterParamsFromUrlInteractor
import com.jalderex.core.domain.interactor.filters.GetRecentSearchInteractor
import com.jalderex.core.domain.interactor.filters.SaveRecentSearchItemInteractor
import com.jalderex.core.domain.interactor.suggestions.ClearCurrentLocationSuggestionItemInteractor
import com.jalderex.core.domain.interactor.suggestions.ClearLocationSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.GetCurrentLocationSuggestionItemInteractor
import com.jalderex.core.domain.interactor.suggestions.GetLocationSuggestionSavedHistoryInteractor
import com.jalderex.core.domain.interactor.suggestions.GetLocationSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.SaveCurrentLocationSuggestionItemInteractor
import com.jalderex.core.domain.interactor.suggestions.SaveSuggestedLocationInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.ClearRecentSearchInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.DeleteSuggestionInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.GetRecentSearchedSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.GetSavedSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.GetSearchLocationSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.MigrateLocationsToSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.SaveLocalSuggestionInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.SaveSuggestionInteractor
import com.jalderex.core.domain.repository.AccountRepository
import com.jalderex.core.domain.repository.AmenitiesCategoriesRepository
import com.jalderex.core.domain.repository.CommonRepository
import com.jalderex.core.domain.repository.CurrentLocationSuggestionRepository
import com.jalderex.core.domain.repository.LeadRepository
import com.jalderex.core.domain.repository.ListingRepository
import com.jalderex.core.domain.repository.LocationSuggestionRepository
import com.jalderex.core.domain.repository.RecommendationRepository
import com.jalderex.core.domain.repository.SearchLocationSuggestionsRepository
import com.jalderex.core.domain.repository.deleteaccount.DeleteAccountRepository
import com.jalderex.core.domain.repository.favorite.GlueFavoriteRepository
import com.jalderex.core.domain.repository.favorite.UserInterestRepository
import com.jalderex.core.domain.repository.filter.DeeplinkFilterRepository
import com.jalderex.core.domain.repository.filter.FilterParamsRepository
import com.jalderex.core.domain.repository.filter.FilterRulesRepository
import com.jalderex.core.domain.repository.filter.RecentSearchRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import com.jalderex.core.domain.repository.mortgage.MortgageRepository
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository
import com.jalderex.core.domain.repository.negotiation.ProposalListRepository
import com.jalderex.core.domain.repository.scheduler.SchedulerRepository
import com.jalderex.core.domain.repository.unittype.UnitTypeRepository

import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Its only state is the DataModule whose provide methods build most bindings. Those methods run
 * inside the definition lambdas, so they are called at resolution time, once per request for a
 * factory and once per container for a single, not while the module is being declared.
 */
internal class DataModuleDefaultImpls1(private val dataModule: DataModule) : Function1<Module, Unit> {
   /**
    * Only adds definitions to the given Module and creates nothing itself. Each pair of type and
    * qualifier appears once in this block, so every lookup has one match. Declaring the same pair
    * again would either replace the first definition or be rejected, depending on Koin's override
    * setting.
    */
   override operator fun invoke(it: Module) {
      with(it) {
         // Being a factory, provideSharedPreferences is called again on every injection rather
         // than once.
         factory<SharedPreferences> { dataModule.provideSharedPreferences() }
         factory<AccountCloudRepository> { dataModule.provideAccountCloudRepository() }
         factory<UserInterestCloudRepository> { dataModule.provideUserInterestCloudRepository() }
         // This is the only LocalStoreRepository binding here declared as single, so every
         // consumer of the favorite-response store gets the same cached instance.
         single<LocalStoreRepository>(named("localStoreFavoriteResponse")) { dataModule.provideFavoriteResponseLocalStore() }
         factory<UserInterestRepository> { dataModule.provideUserInterestRepository() }
         factory<GlueFavoriteCloudRepository> { dataModule.provideGlueFavoriteCloudRepository() }
         factory<GlueFavoriteRepository> { dataModule.provideGlueFavoriteRepository() }
         factory<AccountGoogleCloudRepository> { dataModule.provideAccountGoogleCloudRepository() }
         factory<AccountFacebookCloudRepository> { dataModule.provideAccountFacebookCloudRepository() }
         factory<AccountRepository> { dataModule.provideAccountRepository() }
         factory<AccountLocalRepository> { dataModule.provideAccountLocalRepository() }
         factory<CommonRepository> { dataModule.provideCommonRepository() }
         factory<CommonLocalRepository> { dataModule.provideCommonLocalRepository() }
         factory<FacebookGraphRepository> { dataModule.provideFacebookGraphRepository() }
         // get() is matched against the constructor parameter's type. The matching binding may sit
         // anywhere in this or another loaded module, because lookup happens only when a
         // LeadRepository is requested.
         factory<LeadRepository> { LeadRepositoryImpl(get()) }
         factory<LeadCloudRepository> { dataModule.provideLeadCloudRepository() }
         // Registered under the concrete class rather than an interface, so only a request for
         // FacebookSocialRepositoryImpl itself finds it. The same holds for
         // GoogleSocialRepositoryImpl below.
         factory<FacebookSocialRepositoryImpl> { FacebookSocialRepositoryImpl() }
         // The unqualified Store binding has a different key from every named Store, so a plain
         // get() for a Store, as on the filter-params line, resolves here and calls provideStore.
         factory<Store> { dataModule.provideStore() }
         factory<GoogleSocialRepositoryImpl> { GoogleSocialRepositoryImpl() }
         // Resolution example: an AmenitiesCategoriesRepository request fetches
         // LocalStoreRepository "localStoreAmenitiesCategories", declared further down. That wraps
         // Store "amenitiesCategories", which is declared later still and built by
         // provideAmenitiesCategoriesStore. All three objects are new on each request because
         // every link is a factory.
         factory<AmenitiesCategoriesRepository> { AmenitiesCategoriesRepositoryImpl(get(named("localStoreAmenitiesCategories"))) }
         factory<MortgageRepository> { MortgageRepositoryImpl(get(named("localStoreMortgageRules"))) }
         factory<UnitTypeRepository> { UnitTypeRepositoryImpl(get(named("localUnitTypeUrlGlossary"))) }
         factory<DeeplinkFilterRepository> { DeeplinkFilterRepositoryImpl(get(named("localDeeplinkFilterGlossary"))) }

         // Location suggestions
         factory<Store>(named("storeLocationSuggestion")) { dataModule.provideLocationSuggestionStore() }
         // A factory, so each resolution constructs a new Store. Two separate requests for the
         // current-location repository therefore do not share one store object.
         factory<Store>(named("storeCurrentLocationSuggestion")) { Store(get()) }
         factory<LocalStoreRepository>(named("localStoreLocationSuggestionItem")) { dataModule.provideLocationSuggestionItemLocalStore() }
         // The qualifier passed to get must match the Store name declared two lines above exactly.
         // A mismatched string still compiles and only fails with a missing-definition error when
         // this binding is first resolved.
         factory<LocalStoreRepository>(named("localStoreCurrentLocationSuggestionItem")) { LocalStoreRepository(get(named("storeCurrentLocationSuggestion"))) }
         factory<RecommendationRepository> { dataModule.provideRecommendationRepository() }
         factory<ListingCloudRepository> { dataModule.provideListingCloudRepository() }
         factory<ListingRepository> { dataModule.provideListingRepository() }
         factory<GlossaryService> { dataModule.provideGlossaryService() }
         factory<LocationSuggestionCloudRepository> { dataModule.provideLocationSuggestionCloudRepository() }
         factory<SearchLocationSuggestionsCloudRepository> { dataModule.provideSearchLocationSuggestionsCloudRepository() }
         factory<LocationSuggestionRepository> { dataModule.provideLocationSuggestionRepository() }
         // Chain for current-location data: CurrentLocationSuggestionRepositoryImpl gets
         // "localStoreCurrentLocationSuggestionItem", which wraps
         // "storeCurrentLocationSuggestion", which is built as Store(get()).
         factory<CurrentLocationSuggestionRepository> { CurrentLocationSuggestionRepositoryImpl(get(named("localStoreCurrentLocationSuggestionItem"))) }
         factory<GetLocationSuggestionsInteractor> { dataModule.provideGetLocationSuggestionsInteractor() }
         factory<SaveSuggestedLocationInteractor> { dataModule.provideSaveSuggestedLocationInteractor() }
         // These three interactors take one argument resolved by its parameter type and are
         // rebuilt on every injection.
         factory<SaveCurrentLocationSuggestionItemInteractor> { SaveCurrentLocationSuggestionItemInteractor(get()) }
         factory<GetCurrentLocationSuggestionItemInteractor> { GetCurrentLocationSuggestionItemInteractor(get()) }
         factory<ClearCurrentLocationSuggestionItemInteractor> { ClearCurrentLocationSuggestionItemInteractor(get()) }
         factory<ClearLocationSuggestionsInteractor> { dataModule.provideClearLocationSuggestionsInteractor() }
         factory<GetLocationSuggestionSavedHistoryInteractor> { dataModule.provideGetLocationSuggestionSavedHistoryInteractor() }

         // Glossary
         factory<LocalStoreRepository>(named("glossaryLocalRepository")) { dataModule.provideGlossaryLocalRepository() }
         // Declared single, so the first resolution calls provideGlossaryStore and every later
         // request, including the one behind the glossary local repository, receives that same
         // Store.
         single<Store>(named("glossaryStore")) { dataModule.provideGlossaryStore() }
         factory<GlossaryRepository> { dataModule.provideGlossaryRepository() }

         // Filters
         factory<FilterRulesService> { dataModule.provideFilterRulesService() }
         factory<FilterRulesRepository> { dataModule.provideFilterRulesRepository() }
         // Unlike the other LocalStoreRepository bindings built here, this get() has no qualifier.
         // It takes the unqualified Store defined earlier through provideStore, not the
         // "filterRuleStore" single declared on the next line.
         factory<LocalStoreRepository>(named("localStoreFilterParams")) { LocalStoreRepository(get()) }
         // Cached for the container's lifetime, so filter-rule data held in this Store is shared
         // by all its users.
         single<Store>(named("filterRuleStore")) { dataModule.provideFilterRuleStore() }
         factory<LocalStoreRepository>(named("filterRuleLocalRepository")) { dataModule.provideFilterRuleLocalRepository() }
         factory<FilterParamsRepository> { dataModule.provideFilterParamsRepository() }
         // Both filter interactors resolve their single argument by type when they are injected.
         factory<GetFilterAppliedCountInteractor> { GetFilterAppliedCountInteractor(get()) }
         factory<GetFilterParamsFromUrlInteractor> { GetFilterParamsFromUrlInteractor(get()) }

         // Recent searches
         factory<Store>(named("storeRecentSearch")) { dataModule.provideRecentSearchStore() }
         factory<LocalStoreRepository>(named("localStoreRecentSearch")) { dataModule.provideRecentSearchLocalStore() }
         factory<RecentSearchRepository> { dataModule.provideRecentSearchRepository() }
         factory<ClearRecentSearchesInteractor> { ClearRecentSearchesInteractor(get()) }
         factory<SaveRecentSearchItemInteractor> { dataModule.provideSaveRecentSearchItemInteractor() }
         factory<GetRecentSearchInteractor> { dataModule.provideGetRecentSearchInteractor() }
         // Built directly, and its argument is resolved by parameter type, unlike the suggestion
         // repository further down, which is wired by qualifiers.
         factory<SearchLocationSuggestionsRepository> { SearchLocationSuggestionsRepositoryImpl(get()) }

         // Contacted listings
         factory<Store>(named("contactedListingStore")) { Store(get()) }
         factory<LocalStoreRepository>(named("localStoreContactedListing")) { LocalStoreRepository(get(named("contactedListingStore"))) }
         // Chain: ContactedListingRepository gets "localStoreContactedListing", which wraps
         // "contactedListingStore" from two lines above.
         factory<ContactedListingRepository> { ContactedListingRepository(get(named("localStoreContactedListing"))) }
         factory<FirebasePublicStorageServices> { dataModule.provideFirebasePublicStorageServices() }

         // Suggestions
         single<Store>(named("recentSuggestion")) { Store(get()) }
         factory<LocalStoreRepository>(named("localStoreRecentSuggestionSearch")) { LocalStoreRepository(get(named("recentSuggestion"))) }
         // The same sharing applies here: "localStoreSuggestionSearch" wrappers always sit on this
         // one cached Store.
         single<Store>(named("storeSuggestion")) { Store(get()) }
         factory<LocalStoreRepository>(named("localStoreSuggestionSearch")) { LocalStoreRepository(get(named("storeSuggestion"))) }
         // These four wrappers each look up a Store by a name that is only declared further down.
         // This works because get runs inside the lambda at request time, not at declaration.
         factory<LocalStoreRepository>(named("localStoreAmenitiesCategories")) { LocalStoreRepository(get(named("amenitiesCategories"))) }
         factory<LocalStoreRepository>(named("localStoreMortgageRules")) { LocalStoreRepository(get(named("mortgageRules"))) }
         factory<LocalStoreRepository>(named("localDeeplinkFilterGlossary")) { LocalStoreRepository(get(named("deeplinkFilterGlossary"))) }
         factory<LocalStoreRepository>(named("localUnitTypeUrlGlossary")) { LocalStoreRepository(get(named("unitTypeUrlGlossary"))) }
         // Both arguments are LocalStoreRepository values, so their order is not checked by the
         // compiler. Swapping the two qualifiers would compile and hand the recent-search store to
         // the parameter meant for saved suggestions.
         factory<SuggestionRepository> { SuggestionRepository(get(named("localStoreSuggestionSearch")), get(named("localStoreRecentSuggestionSearch"))) }

         // Account deletion
         factory<DeleteAccountCloudRepository> { DeleteAccountCloudRepository(get()) }
         factory<DeleteAccountRepository> { DeleteAccountRepositoryImpl(get()) }

         // These four Store factories feed the wrappers named "localStoreAmenitiesCategories",
         // "localStoreMortgageRules", "localDeeplinkFilterGlossary" and
         // "localUnitTypeUrlGlossary". Renaming any of them requires the matching change in those
         // get(named(...)) calls.
         factory<Store>(named("amenitiesCategories")) { dataModule.provideAmenitiesCategoriesStore() }
         factory<Store>(named("mortgageRules")) { dataModule.provideMortgageRulesStore() }
         factory<Store>(named("deeplinkFilterGlossary")) { dataModule.provideDeeplinkFilterGlossaryStore() }
         factory<Store>(named("unitTypeUrlGlossary")) { dataModule.provideUnitTypeUrlGlossaryStore() }

         // Scheduling and negotiation
         factory<SchedulerCloudRepository> { SchedulerCloudRepository(get()) }
         factory<SchedulerRepository> { SchedulerRepositoryImpl(get()) }
         factory<NegotiationCloudRepository> { NegotiationCloudRepository(get()) }
         factory<NegotiationRepository> { NegotiationRepositoryImpl(get()) }
         factory<ProposalListCloudRepository> { ProposalListCloudRepository(get()) }
         factory<ProposalListRepository> { ProposalListRepositoryImpl(get()) }

         // Suggestion interactors (v2)
         factory<ClearRecentSearchInteractor> { ClearRecentSearchInteractor(get()) }
         factory<DeleteSuggestionInteractor> { DeleteSuggestionInteractor(get()) }
         factory<GetRecentSearchedSuggestionsInteractor> { GetRecentSearchedSuggestionsInteractor(get()) }
         factory<GetSavedSuggestionsInteractor> { GetSavedSuggestionsInteractor(get()) }
         factory<GetSearchLocationSuggestionsInteractor> { GetSearchLocationSuggestionsInteractor(get()) }
         factory<SaveSuggestionInteractor> { SaveSuggestionInteractor(get()) }
         factory<SaveLocalSuggestionInteractor> { SaveLocalSuggestionInteractor(get()) }
         factory<MigrateLocationsToSuggestionsInteractor> { MigrateLocationsToSuggestionsInteractor(get()) }

         // Constructed directly with one argument resolved by type, and a new instance is created
         // for each request.
         factory<AlfredContextProvider> { AlfredContextProvider(get()) }
      }
   }
}
