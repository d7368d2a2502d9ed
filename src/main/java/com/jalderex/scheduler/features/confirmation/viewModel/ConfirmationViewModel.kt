/*
 * Books an appointment for the given schedule item and reports progress through the base view
 * model's live data: Loading when the request is subscribed, then Success, or Error with a retry
 * callback.
 */
package com.jalderex.scheduler.features.confirmation.viewModel

import android.app.Application
import com.jalderex.scheduler.base.BaseViewModel
import com.jalderex.scheduler.data.model.Booking
import com.jalderex.scheduler.domain.ScheduleContract
import com.jalderex.scheduler.features.confirmation.ConfirmationState
import com.jalderex.scheduler.features.schedule.model.ScheduleItem

class ConfirmationViewModel(application: Application, private val scheduleDomain: ScheduleContract.Domain) :
    BaseViewModel<ConfirmationState>(application) {

    fun schedule(item: ScheduleItem) {
        // The subscription is added to disposables() so the base view model tracks it, and
        // doOnSubscribe posts Loading before the request emits anything.
        disposables().add(scheduleDomain.createAppointment(
            Booking(
                item.listingId,
                item.userId,
                item.userName,
                item.publisherId,
                item.date.formatDate()
            )
        )
            .doOnSubscribe { liveData().postValue(ConfirmationState.Loading) }
            .subscribe({
                liveData().postValue(ConfirmationState.Success)
            }, {
                // The retry callback calls schedule again with the same item, which builds a new
                // Booking and a new subscription.
                liveData().postValue(ConfirmationState.Error(it, it.localizedMessage.orEmpty()) { schedule(item) })
            }))
    }
}
