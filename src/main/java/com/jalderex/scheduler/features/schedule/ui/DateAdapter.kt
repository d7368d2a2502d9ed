/*
 * Supplies date items to BaseAdapter and creates a DateViewHolder over a freshly inflated
 * item_scheduler_date view for each new row.
 */
package com.jalderex.scheduler.features.schedule.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import com.jalderex.R
import com.jalderex.scheduler.base.BaseAdapter
import com.jalderex.scheduler.features.schedule.model.DateItem

class DateAdapter(items: List<DateItem>, listener: BaseAdapter.BaseAdapterListener<DateItem>) :
    BaseAdapter<DateViewHolder, DateItem>(items, listener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        // Passing false keeps the view detached so the list can attach it later; attaching here
        // would add it to the parent twice.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_scheduler_date,
            parent, false
        )
        return DateViewHolder(view)
    }

}
