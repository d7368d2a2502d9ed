/*
 * Drives the schedule card on a listing through a single StateFlow of CardState. loadCardState
 * checks login first, then asks the repository whether a visit exists. onScheduleClick reuses the
 * listing id kept from the last load to fetch the schedule data that opens the scheduler. Both
 * fetches go through launchSafely on the provider's coroutine context, with a fallback state
 * passed ahead of the fetch itself.
 */
package com.jalderex.rentalsscheduler.ui

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.ViewModel
import com.jalderex.R
import com.jalderex.rentalsscheduler.domain.RentalsSchedulerRepository
import com.jalderex.rentalsscheduler.domain.UserPreferencesRepository
import com.jalderex.rentalsscheduler.models.CardState
import com.jalderex.rentalsscheduler.ui.extension.launchSafely
import com.jalderex.rentalsscheduler.utils.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RentalsCardViewModel(
    private val repository: RentalsSchedulerRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val coroutineProvider: CoroutineContextProvider
) : ViewModel() {

    private val _cardState = MutableStateFlow<CardState>(CardState.Initial)
    val cardState: StateFlow<CardState>
        get() = _cardState

    /**
     * Kept from the last load so that onScheduleClick, which receives no id, fetches for the same
     * listing; it stays empty until a load runs.
     */
    private var listingId = ""

    /**
     * Tells whether the user already has a visit to the listing; a failed look-up counts as none.
     */
    fun loadCardState(listingId: String) {
        this.listingId = listingId
        if (!userPreferencesRepository.isLogged()) {
            _cardState.value = CardState.UserNotLogged
            return
        }
        // Loading is set before the launch, so the card leaves its previous state while the
        // look-up runs.
        _cardState.value = CardState.Loading
        launchSafely(
            { _cardState.value = CardState.UserScheduleState(false) },
            { _cardState.value = CardState.UserScheduleState(repository.getSchedules(listingId) != null) },
            coroutineProvider.getContext()
        )
    }

    /**
     * A logged-in user gets the schedule data, which opens the scheduler; anyone else is asked to
     * log in first.
     */
    fun onScheduleClick(context: Context) {
        if (userPreferencesRepository.isLogged()) {
            loadScheduleInfo(listingId)
        } else {
            Toast.makeText(context, R.string.scheduler_no_user, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Skips the login check that onScheduleClick has already made. A failed fetch and a listing
     * with no visit both end as ScheduleDataLoaded(null).
     */
    fun loadScheduleInfo(listingId: String) {
        this.listingId = listingId
        _cardState.value = CardState.Loading
        launchSafely(
            { _cardState.value = CardState.ScheduleDataLoaded(null) },
            { _cardState.value = CardState.ScheduleDataLoaded(repository.getSchedules(listingId)) },
            coroutineProvider.getContext()
        )
    }
}
