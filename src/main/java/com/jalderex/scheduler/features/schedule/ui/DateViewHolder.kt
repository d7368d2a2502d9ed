/*
 * Shows a date item's week-day label and day number, and disables the layout and strikes through
 * both texts when the item is not enabled.
 */
package com.jalderex.scheduler.features.schedule.ui

import android.graphics.Paint
import android.view.View

import com.jalderex.databinding.ItemSchedulerDateBinding
import com.jalderex.scheduler.base.BaseViewHolder
import com.jalderex.scheduler.features.schedule.model.DateItem

class DateViewHolder(itemView: View) : BaseViewHolder<DateItem>(itemView) {

    private val binding = ItemSchedulerDateBinding.bind(itemView)

    override fun bind(item: DateItem) {
        binding.dayWeekView.text = item.label
        binding.dayView.text = item.count.toString()
        binding.layout.isEnabled = item.isEnabled
        // Both branches are needed because holders are reused: a view last bound to a disabled day
        // keeps its strike-through unless it is cleared here. Only that bit is set or masked out,
        // so other paint flags stay.
        if (!item.isEnabled) {
            binding.dayWeekView.paintFlags = binding.dayWeekView.paintFlags or
                    Paint.STRIKE_THRU_TEXT_FLAG
            binding.dayView.paintFlags = binding.dayView.paintFlags or
                    Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.dayWeekView.paintFlags = binding.dayWeekView.paintFlags and
                    Paint.STRIKE_THRU_TEXT_FLAG.inv()
            binding.dayView.paintFlags = binding.dayView.paintFlags and
                    Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

}
