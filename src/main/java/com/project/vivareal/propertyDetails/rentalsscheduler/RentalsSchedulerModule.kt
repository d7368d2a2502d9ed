package com.project.vivareal.propertyDetails.rentalsscheduler

import com.google.firebase.analytics.FirebaseAnalytics
import com.jalderex.core.domain.interactor.negotiation.CreateNegotiationInteractor
import com.jalderex.core.domain.interactor.negotiation.GetNegotiationInteractor
import com.jalderex.core.domain.interactor.negotiation.GetProposalListInteractor
import com.jalderex.core.domain.interactor.scheduler.CancelScheduleInteractor
import com.jalderex.core.domain.interactor.scheduler.GetDatesScheduleInteractor
import com.jalderex.core.domain.interactor.scheduler.GetSchedulesInteractor
import com.jalderex.core.domain.interactor.scheduler.ScheduleInteractor
import com.jalderex.proposal.ProposalViewModel
import com.jalderex.proposal.domain.ProposalAnalyticsRepository
import com.jalderex.proposal.domain.ProposalNavigationProvider
import com.jalderex.proposal.domain.ProposalRepository
import com.jalderex.proposal.domain.TransactionComposableResourceProvider
import com.jalderex.rentalsscheduler.domain.RentalsSchedulerRepository
import com.jalderex.rentalsscheduler.domain.UserPreferencesRepository
import com.jalderex.rentalsscheduler.ui.RentalsCardViewModel
import com.jalderex.rentalsscheduler.ui.RentalsSchedulerViewModel
import com.jalderex.rentalsscheduler.utils.CoroutineContextProvider
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The rentals scheduler over the core scheduler interactors, and the proposal flow (repository,
 * widgets, navigation, analytics) over the negotiation interactors; the SchedulerRepository,
 * NegotiationRepository, ProposalListRepository, SystemPreferences and UserController come from
 * the app's other modules.
 */
val rentalsSchedulerModule = module {
    factory { GetDatesScheduleInteractor(get()) }
    factory { GetSchedulesInteractor(get()) }
    factory { ScheduleInteractor(get()) }
    factory { CancelScheduleInteractor(get()) }
    factory<RentalsSchedulerRepository> { RentalsSchedulerRepositoryImpl(get(), get(), get(), get()) }
    single<UserPreferencesRepository> { UserPreferencesRepositoryImpl(get(), get()) }
    single { ScheduleBodyFactory() }
    single { ScheduleInfoFactory }
    single { CoroutineContextProvider() }
    factory { CreateNegotiationInteractor(get()) }
    factory<ProposalRepository> { ProposalRepositoryImpl(get()) }
    single<TransactionComposableResourceProvider> { TransactionComposableResourceProviderImpl() }
    viewModel { RentalsCardViewModel(get(), get(), get()) }
    viewModel { RentalsSchedulerViewModel(get(), get(), get()) }
    factory { GetNegotiationInteractor(get()) }
    factory { GetProposalListInteractor(get()) }
    single<ProposalNavigationProvider> { ProposalNavigationProviderImpl() }
    single<ProposalAnalyticsRepository> { ProposalAnalyticsRepositoryImpl(FirebaseAnalytics.getInstance(androidContext())) }
    viewModel { ProposalViewModel(get(), get(), get(), get(), get()) }
}
