/*
 * Builds appointment rows for a list. Each new row's layout comes from the
 * schedulerLayoutItemAppointment attribute of the SchedulerTheme style. Each row's holder gets the
 * same listener that is passed to BaseAdapter. The nested listener interface adds the cancel and
 * confirm callbacks that the holder's buttons call.
 */
package com.jalderex.scheduler.features.appointment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.jalderex.R
import com.jalderex.scheduler.base.BaseAdapter
import com.jalderex.scheduler.features.appointment.model.AppointmentItem

class AppointmentAdapter(
    items: MutableList<AppointmentItem>,
    private val appointmentListener: AppointmentListAdapterListener
) : BaseAdapter<AppointmentViewHolder, AppointmentItem>(items, appointmentListener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppointmentViewHolder {
        // The attributes are read from the SchedulerTheme style resource itself, not from the
        // theme of the parent's context.
        val typedArray = parent.context.obtainStyledAttributes(
            R.style.SchedulerTheme,
            R.styleable.SchedulerTheme_Layouts
        )
        // If the style leaves this attribute unset, the built-in item_scheduler_appointment layout
        // is used.
        @LayoutRes val itemAppointment = typedArray.getResourceId(
            R.styleable.SchedulerTheme_Layouts_schedulerLayoutItemAppointment,
            R.layout.item_scheduler_appointment
        )
        // attachToRoot is false, so the row is inflated with the parent's layout params but the
        // list adds it to the parent itself.
        val layout = LayoutInflater.from(parent.context).inflate(itemAppointment, parent, false)
        return AppointmentViewHolder(layout, appointmentListener)
    }

    interface AppointmentListAdapterListener : BaseAdapter.BaseAdapterListener<AppointmentItem> {
        fun onAppointmentCancel(item: AppointmentItem)
        fun onAppointmentConfirm(item: AppointmentItem)
    }
}
