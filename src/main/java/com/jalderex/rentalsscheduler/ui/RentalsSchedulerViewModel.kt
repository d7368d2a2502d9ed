/*
 * Drives the visit scheduling screen through one state flow. Each call posts Loading, runs
 * repository work through launchSafely on the provider's context, then posts either a result state
 * or that call's own error state. The one exception is start for a listing that already has a
 * visit, which jumps straight to the visit info. start otherwise fetches the free dates in a
 * window beginning today and passes them, with the saved user info, to date selection. send books
 * the visit and then saves the user info, and cancel removes a visit by id. All three write the
 * same flow, so whichever call finishes last decides what the screen shows.
 */
package com.jalderex.rentalsscheduler.ui

import androidx.lifecycle.ViewModel
import com.jalderex.rentalsscheduler.domain.RentalsSchedulerRepository
import com.jalderex.rentalsscheduler.domain.UserPreferencesRepository
import com.jalderex.rentalsscheduler.models.ScheduleInfo
import com.jalderex.rentalsscheduler.models.ScheduleState
import com.jalderex.rentalsscheduler.models.SendScheduleInfo
import com.jalderex.rentalsscheduler.models.UserInfo
import com.jalderex.rentalsscheduler.ui.extension.launchSafely
import com.jalderex.rentalsscheduler.ui.extension.toDateKey
import com.jalderex.rentalsscheduler.utils.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.threeten.bp.OffsetDateTime

/**
 * The context provider is injected, so the dispatcher for the background work can be replaced.
 * With the open CoroutineContextProvider it is Dispatchers.IO.
 */
class RentalsSchedulerViewModel(
    private val repository: RentalsSchedulerRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val coroutineProvider: CoroutineContextProvider
) : ViewModel() {

    /**
     * Starts as Loading, so a collector sees Loading even before start is called.
     */
    private val _scheduleState = MutableStateFlow<ScheduleState>(ScheduleState.Loading)
    /**
     * The same flow, exposed read-only: screens collect it and only this class writes it.
     */
    val scheduleState: StateFlow<ScheduleState>
        get() = _scheduleState

    /**
     * A listing already scheduled shows its visit; otherwise the free dates of the coming days.
     */
    fun start(info: ScheduleInfo) {
        val id = info.id
        // A null or empty id falls through to fetching dates. Any other id means the listing
        // already has a visit.
        if (!id.isNullOrEmpty()) {
            // No network call happens on this path. A missing date becomes empty text, and the
            // listing's id is passed as the last argument.
            _scheduleState.value = ScheduleState.GoToSchedulerInfo(
                SendScheduleInfo(info.date.orEmpty(), info.address, true, id)
            )
            // Returning here stops Loading and the date fetch from overwriting the visit state.
            return
        }
        // Posted before launching, so the screen shows progress while dates load.
        _scheduleState.value = ScheduleState.Loading
        // An exception from getDates or from getUserInfo ends in FetchDatesError.
        launchSafely({ _scheduleState.value = ScheduleState.FetchDatesError }, {
            val today = OffsetDateTime.now()
            // Both keys come from the same now value, so the window is day D to D+14, for example;
            // DAYS sets its length.
            val dates = repository.getDates(today.toDateKey(), today.plusDays(DAYS).toDateKey())
            // An empty result gets its own state instead of an empty date picker.
            _scheduleState.value = if (dates.isEmpty()) {
                ScheduleState.ScheduleDateEmpty
            } else {
                // The saved user info is read only when there are dates to show.
                ScheduleState.GoToSelectDateScreen(dates, userPreferencesRepository.getUserInfo())
            }
        }, coroutineProvider.getContext())
    }

    /**
     * The user's phone and CPF are kept for the next time only once the visit is booked.
     */
    fun send(info: ScheduleInfo, userInfo: UserInfo) {
        _scheduleState.value = ScheduleState.Loading
        launchSafely({ _scheduleState.value = ScheduleState.SendSchedulerError }, {
            // The info screen shows the value sendScheduler returns, not the info passed in.
            val sent = repository.sendScheduler(info, userInfo)
            // Runs only after the booking call returned. If saving throws, SendSchedulerError is
            // posted and GoToSchedulerInfo is not.
            userPreferencesRepository.saveUserInfo(userInfo)
            _scheduleState.value = ScheduleState.GoToSchedulerInfo(sent)
        }, coroutineProvider.getContext())
    }

    fun cancel(scheduleId: String) {
        _scheduleState.value = ScheduleState.Loading
        launchSafely({ _scheduleState.value = ScheduleState.CancelError }, {
            repository.cancel(scheduleId)
            // Posted only when repository.cancel returns without throwing.
            _scheduleState.value = ScheduleState.SuccessCancel
        }, coroutineProvider.getContext())
    }

    private companion object {
        /**
         * Length in days of the date window that start asks the repository for.
         */
        const val DAYS = 14L
    }
}
