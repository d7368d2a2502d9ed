/*
 * Declares most of the application's Koin bindings in one module: singletons for shared services,
 * stores and the rest adapters, factories for interactors, loaders and providers that are rebuilt
 * on every request, and viewModel entries kept per screen owner. Named qualifiers pick between
 * objects of one type, such as the two RestAdapters and the main tab fragment list. Nothing is
 * built until first requested, so a missing binding or a wrong get() type fails only then, not
 * when the module is loaded.
 */
package com.project.vivareal.di

import com.jalderex.core.domain.interactor.account.SendLGPDConsentInteractor
import com.jalderex.core.domain.interactor.filters.FilterRulesInteractor
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.filters.LocalFilterRulesInteractor
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import com.project.vivareal.activity.SplashViewModel
import com.project.vivareal.advertise.AdvertiseViewModel
import com.project.vivareal.core.common.ErrorHandler
import com.project.vivareal.core.common.SystemPreferences
import com.project.vivareal.core.controllers.UserController
import com.project.vivareal.core.managers.LeadValidator
import com.project.vivareal.core.managers.PrivacyTermConsentManager
import com.project.vivareal.npv.filter.migration.SearchLocationMigration
import com.project.vivareal.npv.filter.migration.UnitTypeMigration
import com.project.vivareal.propertyDetails.viewmodel.LeadFormViewModel
import com.project.vivareal.push.data.RtbfOperationRepository
import com.project.vivareal.push.data.RtbfOperationRepositoryImpl
import com.project.vivareal.push.providers.NotificationProviders
import com.project.vivareal.push.providers.SalesForceNotificationProvider
import com.jalderex.core.di.BackendSettings
import com.jalderex.core.di.GetFilterParamsFromUrlInteractorDefinition
import com.project.vivareal.viewmodel.discover.DiscoverViewModel
import com.jalderex.core.domain.interactor.favorite.DeleteFavoriteInteractor
import com.jalderex.core.domain.interactor.favorite.FavoriteInteractor
import com.jalderex.core.domain.interactor.lead.SendLeadInteractor
import com.jalderex.core.domain.interactor.listing.GetListingByIdInteractor
import com.jalderex.core.domain.interactor.recommendations.GetSimilarityRecommendationsInteractor
import com.jalderex.core.domain.interactor.mortgage.GetMortgageRulesInteractor
import com.path.android.jobqueue.JobManager
import com.project.vivareal.propertyDetails.InAppReview
import com.project.vivareal.propertyDetails.provider.PropertyDetailsNavigationProvider
import com.project.vivareal.propertyDetails.viewmodel.SimilarPropertiesGameViewModel
import com.project.vivareal.provider.PropertyDetailsNavigationProviderImpl
import com.project.vivareal.provider.DeeplinkNavigationProvider
import com.project.vivareal.provider.DeeplinkNavigationProviderImpl
import com.project.vivareal.propertyDetails.viewmodel.data.MortgageService
import com.jalderex.core.domain.interactor.favorite.GetFavoriteListingsInteractor
import com.jalderex.core.domain.interactor.listing.GetListingsByUrlInteractor
import com.jalderex.core.domain.interactor.listing.GetListingsInteractor
import com.jalderex.core.domain.interactor.recommendations.GetRecommendationsInteractor
import com.project.vivareal.core.common.UriHandler
import com.project.vivareal.core.data.CacheRepository
import com.project.vivareal.core.mainlist.MainListViewModel
import com.project.vivareal.core.net.request.RequestProperties
import com.project.vivareal.core.data.PoiRepository
import com.project.vivareal.database.PoiRepositoryImpl
import com.project.vivareal.core.ui.CoroutineContextProvider
import com.project.vivareal.viewmodel.filters.FilterViewModel
import com.project.vivareal.npv.filter.UnitTypeSelectorViewModel
import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.path.android.jobqueue.config.Configuration
import com.project.vivareal.core.data.ContactedRepository
import com.project.vivareal.core.data.FavoriteRepository
import com.project.vivareal.core.deserializer.ListingPropertyDeserializer
import com.project.vivareal.core.managers.UserPropertyManager
import com.project.vivareal.database.ContactedRepositoryImpl
import com.project.vivareal.database.FavoriteRepositoryImpl
import com.project.vivareal.pojos.Property
import com.project.vivareal.viewmodel.FavoritesViewModel
import com.jalderex.core.data.datasource.cloud.listing.RecommendationsCloudRepository
import com.jalderex.core.di.NetworkModule
import com.project.vivareal.recommendations.data.datasource.DiscoverCloudDataSource
import com.project.vivareal.recommendations.data.datasource.DiscoverCloudDataSourceImpl
import com.project.vivareal.recommendations.data.repository.DiscoverRepositoryImpl
import com.project.vivareal.recommendations.domain.DiscoverInteractor
import com.project.vivareal.recommendations.domain.repository.DiscoverRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.core.qualifier.named
import com.project.vivareal.activity.MainActivity
import com.project.vivareal.factories.MainTabFragmentFactory
import retrofit.RestAdapter
import retrofit.converter.GsonConverter
import com.jalderex.core.domain.interactor.filters.GetDeeplinkFilterTranslatorInteractor
import com.jalderex.core.domain.interactor.unittype.GetUnitTypeUrlGlossaryInteractor
import com.project.vivareal.loader.DeeplinkFilterGlossaryLoader
import com.project.vivareal.loader.MortgageRulesLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * The app-wide objects, the filter interactors, the start-up screen, the lead form and the advertise and
 * discover tabs.
 */
class ApplicationModuleImpl {

    fun module(): Module = module {
        // androidContext() is the Context handed to Koin at start-up; it must have been set, or
        // bindings that use it fail when first resolved.
        single { SystemPreferences(androidContext()) }
        // ErrorHandler is referenced without a constructor call, so the binding hands out that one
        // existing instance.
        single { ErrorHandler }
        single<RtbfOperationRepository> { RtbfOperationRepositoryImpl(androidContext()) }
        // The list holds a single provider, whose two arguments Koin resolves by the constructor's
        // parameter types.
        single { NotificationProviders(listOf(SalesForceNotificationProvider(get(), get()))) }
        // Takes the deep link as a Koin parameter, so callers must pass it when resolving under
        // the MAIN_TABS name, null allowed; each request builds fresh tab fragments.
        factory(named(MainActivity.MAIN_TABS)) { (deepLink: String?) -> MainTabFragmentFactory.createTabFragments(deepLink) }

        // The filter interactors are factories, so each injection gets a new instance, with its
        // arguments resolved by type from the loaded modules.
        factory { FilterRulesInteractor(get(), get()) }
        factory { LocalFilterRulesInteractor(get()) }
        factory { LoadFilterParamsInteractor(get()) }
        factory { SaveFilterParamsInteractor(get()) }
        factory { LeadValidator() }
        factory { SearchLocationMigration(get(), get(), get(), get()) }
        factory { UnitTypeMigration(get(), get(), get(), get()) }
        factory { SendLGPDConsentInteractor(get()) }
        factory { PrivacyTermConsentManager(get(), get(), get()) }
        // The user is taken from UserController once, when the model is built, so a later sign-in
        // or sign-out doesn't change the user this instance already holds.
        factory { AdvertiseViewModel(get(), get<UserController>().user) }

        // Favourites and contacted listings: the stores, the jobs that sync them and the legacy listing API.
        single<FavoriteRepository> { FavoriteRepositoryImpl() }
        single<ContactedRepository> { ContactedRepositoryImpl() }
        // The result map's points of interest.
        single<PoiRepository> { PoiRepositoryImpl() }
        // A plain Gson with no adapters, separate from the one built inside the glue adapter
        // below, which registers the Property deserializer.
        single { Gson() }
        // Named, so that it doesn't clash with DEFAULT_REST_ADAPTER below; callers must ask for it
        // by this name.
        single(named("GLUE_API_REST_ADAPTER")) {
            // Resolved once, when the adapter is built, so the interceptor always reads the token
            // from this same controller.
            val userController = get<UserController>()
            // The interceptor runs for every request and reads the current access token each time,
            // so the header follows sign-in and sign-out; with no token, or a null access token,
            // no Authorization header is sent. Property bodies are parsed by
            // ListingPropertyDeserializer, and the endpoint is the String bound under glue_url.
            RestAdapter.Builder()
                .setEndpoint(get<String>(named("glue_url")))
                .setConverter(GsonConverter(GsonBuilder().registerTypeAdapter(Property::class.java, ListingPropertyDeserializer()).create()))
                .setRequestInterceptor { request ->
                    userController.accountToken?.accessToken?.let { request.addHeader("Authorization", "Bearer $it") }
                }
                .build()
        }
        single {
            // The jobs hold what Koin gave them, which can't be serialized: the queue that the library
            // keeps in SQLite is kept in memory like the other one.
            val queues = object : JobManager.DefaultQueueFactory() {
                // Every request for a persistent queue gets an in-memory queue built with the same
                // context, session id, id and test flag.
                override fun createPersistentQueue(context: Context, sessionId: Long, id: String, inTestMode: Boolean) =
                    createNonPersistent(context, sessionId, id, inTestMode)
            }
            // Uses the application context for both the manager and its configuration; with the
            // queue factory above, queued jobs don't outlive the process.
            JobManager(androidContext(), Configuration.Builder(androidContext()).queueFactory(queues).build())
        }
        // Wraps the existing process-wide instance, so Koin users and callers of getInstance()
        // share one manager.
        single { UserPropertyManager.getInstance() }
        // single rather than viewModel, so everyone who injects it gets one shared
        // FavoritesViewModel that outlives any single screen.
        single { FavoritesViewModel(get(), get(), get()) }

        viewModel { SplashViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        viewModel { LeadFormViewModel(get(), get()) }

        // Search: the result list
        factory { GetListingsInteractor(get(), get(), get()) }
        factory { GetListingsByUrlInteractor(get(), get()) }
        // Delegates to a shared definition, passing this scope and the parameters given at resolve
        // time.
        factory { GetFilterParamsFromUrlInteractorDefinition.invoke(this, it) }
        factory { GetRecommendationsInteractor(get(), get(), get()) }
        factory { GetFavoriteListingsInteractor(get(), get(), get()) }
        factory { FavoriteInteractor(get()) }
        factory { DeleteFavoriteInteractor(get()) }
        factory { RequestProperties(get(), get(), get()) }
        factory { UriHandler() }
        factory { CoroutineContextProvider() }
        // single, so every user of CacheRepository, the loaders below included, reads and writes
        // one cache.
        single { CacheRepository() }
        // A factory, not a viewModel binding: each injection builds a new MainListViewModel
        // outside any ViewModelStore, with nineteen dependencies resolved by type.
        factory {
            MainListViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get())
        }
        viewModel { FilterViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        // What the splash loads ahead for the deep links and the listing page, which read it from the caches.
        factory { GetDeeplinkFilterTranslatorInteractor(get(), get(), get()) }
        factory { GetUnitTypeUrlGlossaryInteractor(get(), get()) }
        // Each loader gets its own scope with a SupervisorJob, so a failing child coroutine
        // doesn't cancel the scope's other children, and the scope isn't tied to any screen's
        // lifecycle.
        factory { DeeplinkFilterGlossaryLoader(CoroutineScope(SupervisorJob()), get(), get()) }
        factory { MortgageRulesLoader(CoroutineScope(SupervisorJob()), get(), get()) }

        // Listing page, leads, favourites, mortgage and the similar-listings game
        factory { SendLeadInteractor(get()) }
        factory { GetListingByIdInteractor(get(), get()) }
        factory { GetSimilarityRecommendationsInteractor(get(), get(), get()) }
        factory { GetMortgageRulesInteractor(get(), get()) }
        factory { InAppReview(get(), get()) }
        factory { SimilarPropertiesGameViewModel(get(), get(), get(), get()) }
        // An interface-typed factory, so injecting PropertyDetailsNavigationProvider gives a new
        // PropertyDetailsNavigationProviderImpl each time.
        factory<PropertyDetailsNavigationProvider> { PropertyDetailsNavigationProviderImpl() }
        factory<DeeplinkNavigationProvider> { DeeplinkNavigationProviderImpl() }
        // Its own adapter on the mortgage_url endpoint with retrofit's default converter, built
        // once; MortgageService calls don't pass through the glue adapter's Authorization
        // interceptor.
        single<MortgageService> {
            RestAdapter.Builder().setEndpoint(BackendSettings.url("mortgage_url")).build().create(MortgageService::class.java)
        }
        viewModel { UnitTypeSelectorViewModel(get()) }
        // The locations_url adapter sets no converter and no interceptor, so its requests carry no
        // Authorization header.
        single(named("DEFAULT_REST_ADAPTER")) { RestAdapter.Builder().setEndpoint(BackendSettings.url("locations_url")).build() }

        // Discover tab
        viewModel { DiscoverViewModel(get(), get(), get(), get(), get()) }
        factory<DiscoverCloudDataSource> {
            // Uses the retrofit2 Retrofit named RETROFIT_GLUE from NetworkModule, not the older
            // retrofit RestAdapter named GLUE_API_REST_ADAPTER above; both libraries are in use in
            // this module.
            DiscoverCloudDataSourceImpl(get<retrofit2.Retrofit>(named(NetworkModule.RETROFIT_GLUE)).create(RecommendationsCloudRepository::class.java), get(), get())
        }
        // DiscoverInteractor gets a DiscoverRepository, which gets a DiscoverCloudDataSource; all
        // three are factories, so each interactor gets its own chain.
        factory<DiscoverRepository> { DiscoverRepositoryImpl(get()) }
        factory { DiscoverInteractor(get()) }
    }
}
