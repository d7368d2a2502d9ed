/*
 * Shows and cancels a single appointment. load and cancel each subscribe to a domain call and post
 * each stage as a DetailState to liveData(): Loading when the subscription starts, then Data or
 * Canceled on success, or Error on failure. Each subscription is added to disposables().
 */
package com.jalderex.scheduler.features.detail.viewModel

import android.app.Application

import com.jalderex.scheduler.base.BaseViewModel
import com.jalderex.scheduler.data.model.Appointment
import com.jalderex.scheduler.domain.ScheduleContract
import com.jalderex.scheduler.features.detail.DetailState
import com.jalderex.scheduler.features.detail.model.Detail

class DetailViewModel(
    application: Application,
    private val domain: ScheduleContract.Domain
) : BaseViewModel<DetailState>(application) {

    fun load(id: String) {
        // doOnSubscribe runs before the source can emit, so Loading is always posted ahead of this
        // call's Data or Error.
        disposables().add(domain.getAppointment(id)
            .doOnSubscribe { onLoadSubscribe() }
            .subscribe({
                onAppointmentLoaded(it)
            }, {
                onLoadError(id, it)
            })
        )
    }

    private fun onLoadSubscribe() {
        // postValue can be called from any thread, and observers see only the latest value once it
        // reaches the main thread.
        liveData().postValue(DetailState.Loading)
    }

    private fun onAppointmentLoaded(it: Appointment) {
        liveData().postValue(DetailState.Data(Detail.fromAppointment(it)))
    }

    private fun onLoadError(id: String, it: Throwable) {
        // The callback reruns load with the same id, so the view can offer a retry without keeping
        // the id itself; a null localizedMessage becomes an empty string.
        liveData().postValue(
            DetailState.Error(
                error = it,
                message = it.localizedMessage.orEmpty(),
                callback = {
                    load(id)
                }
            )
        )
    }

    fun cancel(id: String) {
        disposables().add(domain.cancelAppointment(id)
            .doOnSubscribe { onCancelSubscribe() }
            .subscribe({
                onCancelled()
            }, {
                onCancelError(id, it)
            })
        )
    }

    private fun onCancelSubscribe() {
        liveData().postValue(DetailState.Loading)
    }

    private fun onCancelled() {
        liveData().postValue(DetailState.Canceled)
    }

    private fun onCancelError(id: String, it: Throwable) {
        liveData().postValue(
            DetailState.Error(
                error = it,
                message = it.localizedMessage.orEmpty(),
                callback = {
                    load(id)
                }
            )
        )
    }

}
