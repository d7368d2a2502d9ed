/*
 * Binds time items into rows for the schedule's time list. Item storage and click delivery come
 * from BaseAdapter; this class only inflates the row and fills it.
 */
package com.jalderex.scheduler.features.schedule.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalderex.R
import com.jalderex.databinding.ItemSchedulerTimeBinding
import com.jalderex.scheduler.base.BaseAdapter
import com.jalderex.scheduler.base.BaseViewHolder
import com.jalderex.scheduler.features.schedule.model.TimeItem

class TimeAdapter(items: List<TimeItem>, listener: BaseAdapter.BaseAdapterListener<TimeItem>) :
    BaseAdapter<TimeAdapter.TimeViewHolder, TimeItem>(items, listener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_scheduler_time, parent, false)
        return TimeViewHolder(view)
    }

    class TimeViewHolder(itemView: View) : BaseViewHolder<TimeItem>(itemView) {

        private val binding = ItemSchedulerTimeBinding.bind(itemView)

        /**
         * The label goes into priceView, and both the status text and the row's enabled state
         * follow isAvailable. ScheduleFragment's click handler checks isAvailable again on its
         * own.
         */
        override fun bind(item: TimeItem) {
            binding.priceView.text = item.label
            binding.statusView.setText(
                if (item.isAvailable) R.string.scheduler_time_available else R.string.scheduler_time_unavailable
            )
            binding.layout.isEnabled = item.isAvailable
        }
    }
}
