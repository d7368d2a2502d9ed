package com.project.vivareal.propertyDetails.rentalsscheduler

import com.jalderex.core.domain.interactor.scheduler.CancelScheduleInteractor
import com.jalderex.core.domain.interactor.scheduler.GetDatesScheduleInteractor
import com.jalderex.core.domain.interactor.scheduler.GetSchedulesInteractor
import com.jalderex.core.domain.interactor.scheduler.ScheduleInteractor
import com.jalderex.proposal.domain.TransactionComposableResourceProvider
import com.jalderex.rentalsscheduler.domain.RentalsSchedulerRepository
import com.jalderex.rentalsscheduler.ui.RentalsCardViewModel
import com.jalderex.rentalsscheduler.ui.RentalsSchedulerViewModel
import com.jalderex.rentalsscheduler.utils.CoroutineContextProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The rentals scheduler and the proposal widgets over the core scheduler interactors; the
 * SchedulerRepository and the UserPreferencesRepository come from the app's other modules.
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
    single<TransactionComposableResourceProvider> { TransactionComposableResourceProviderImpl() }
    viewModel { RentalsCardViewModel(get(), get(), get()) }
    viewModel { RentalsSchedulerViewModel(get(), get(), get()) }
}
