/*
 * Loads the user's next appointments and runs confirm and cancel requests through the domain,
 * posting each outcome as an AppointmentState. Every subscription is added to disposables(), so
 * the view model owns it. Every error carries a retry that calls load(user) again, even for
 * confirm and cancel.
 */
package com.jalderex.scheduler.features.appointment.viewModel

import android.app.Application
import com.jalderex.scheduler.base.BaseViewModel
import com.jalderex.scheduler.data.model.User
import com.jalderex.scheduler.domain.ScheduleContract
import com.jalderex.scheduler.features.appointment.AppointmentState
import com.jalderex.scheduler.features.appointment.model.AppointmentItem
import com.jalderex.scheduler.features.appointment.model.AppointmentType

class AppointmentViewModel(
    application: Application,
    private val domain: ScheduleContract.Domain
) : BaseViewModel<AppointmentState>(application) {

    fun load(user: User) {
        // The user's role display name, the NEXT type and the user id select the list, and each
        // appointment is turned into an item together with the user id.
        disposables().add(domain.getAppointmentsByType(user.roleType.display, AppointmentType.NEXT, user.id)
            .map { appointments -> appointments.map { AppointmentItem.fromAppointment(it, user.id) } }
            .doOnSubscribe { liveData().postValue(AppointmentState.Loading) }
            .subscribe({
                liveData().postValue(AppointmentState.Data(it))
            }, {
                liveData().postValue(AppointmentState.Error(it, it.localizedMessage.orEmpty()) { load(user) })
            })
        )
    }

    /**
     * Success posts Confirmed; a failure offers to reload the list, which redraws the row.
     */
    fun confirm(user: User, item: AppointmentItem) {
        disposables().add(domain.confirmAppointment(item.id, Confirmation(user.id, user.name))
            .subscribe({
                liveData().postValue(AppointmentState.Confirmed(item.id))
            }, {
                liveData().postValue(AppointmentState.Error(it, it.localizedMessage.orEmpty()) { load(user) })
            })
        )
    }

    /**
     * On success only the canceled id is posted, which names the row that changed.
     */
    fun cancel(user: User, item: AppointmentItem) {
        disposables().add(domain.cancelAppointment(item.id)
            .subscribe({
                liveData().postValue(AppointmentState.Canceled(item.id))
            }, {
                liveData().postValue(AppointmentState.Error(it, it.localizedMessage.orEmpty()) { load(user) })
            })
        )
    }
}
