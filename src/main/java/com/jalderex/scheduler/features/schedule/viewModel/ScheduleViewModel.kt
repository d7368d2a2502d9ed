/*
 * Fetches a listing's available days through the domain and maps each to a DateItem. It posts
 * Loading, then Data, or an Error whose retry repeats load with the same listing.
 */
package com.jalderex.scheduler.features.schedule.viewModel

import android.app.Application
import com.jalderex.scheduler.base.BaseViewModel
import com.jalderex.scheduler.domain.ScheduleContract
import com.jalderex.scheduler.features.schedule.ScheduleState
import com.jalderex.scheduler.features.schedule.model.DateItem

class ScheduleViewModel(
    application: Application,
    private val domain: ScheduleContract.Domain
) : BaseViewModel<ScheduleState>(application) {

    fun load(listingId: String) {
        // The subscription is held by disposables(), so it belongs to the view model rather than
        // to any view.
        disposables().add(domain.getAvailableSlots(listingId)
            .map { days -> days.map { DateItem.fromDay(it) } }
            .doOnSubscribe { liveData().postValue(ScheduleState.Loading) }
            .subscribe({
                liveData().postValue(ScheduleState.Data(it))
            }, {
                liveData().postValue(ScheduleState.Error(it, it.localizedMessage.orEmpty()) { load(listingId) })
            })
        )
    }
}
