package com.project.vivareal.propertyDetails.rentalsscheduler

import com.jalderex.core.domain.interactor.negotiation.CreateNegotiationInteractor
import com.jalderex.core.domain.interactor.scheduler.CancelScheduleInteractor
import com.jalderex.core.domain.interactor.scheduler.GetDatesScheduleInteractor
import com.jalderex.core.domain.interactor.scheduler.GetSchedulesInteractor
import com.jalderex.core.domain.interactor.scheduler.ScheduleInteractor
import com.jalderex.proposal.domain.ProposalRepository
import com.jalderex.proposal.domain.TransactionComposableResourceProvider
import com.jalderex.rentalsscheduler.domain.RentalsSchedulerRepository
import com.jalderex.rentalsscheduler.ui.RentalsCardViewModel
import com.jalderex.rentalsscheduler.ui.RentalsSchedulerViewModel
import com.jalderex.rentalsscheduler.utils.CoroutineContextProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The rentals scheduler over the core scheduler interactors, and the proposal's repository and
 * widgets; the SchedulerRepository, NegotiationRepository and UserPreferencesRepository come from
 * the app's other modules.
 */
val rentalsSchedulerModule = module {
    factory { GetDatesScheduleInteractor(get()) }
    factory { GetSchedulesInteractor(get()) }
    factory { ScheduleInteractor(get()) }
    factory { CancelScheduleInteractor(get()) }
    factory<RentalsSchedulerRepository> { RentalsSchedulerRepositoryImpl(get(), get(), get(), get()) }
    single { ScheduleBodyFactory() }
    single { ScheduleInfoFactory }
    single { CoroutineContextProvider() }
    factory { CreateNegotiationInteractor(get()) }
    factory<ProposalRepository> { ProposalRepositoryImpl(get()) }
    single<TransactionComposableResourceProvider> { TransactionComposableResourceProviderImpl() }
    viewModel { RentalsCardViewModel(get(), get(), get()) }
    viewModel { RentalsSchedulerViewModel(get(), get(), get()) }
}
