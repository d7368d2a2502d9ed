/*
 * Fills one appointment row from an AppointmentItem and reports button taps to the adapter's
 * listener. bind sets the text, image and click handlers, then picks one of four status displays
 * from item.status. The displays set the visibility of the confirm and cancel buttons, the status
 * label and the strike-through. bind first resets what those displays and showLoading change, so a
 * recycled row does not keep the look of its previous item. A tap shows the loading view and hides
 * both buttons, and only the next bind hides the loading view again.
 */
package com.jalderex.scheduler.features.appointment.ui

import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.jalderex.R
import com.jalderex.databinding.ItemSchedulerAppointmentBinding
import com.jalderex.scheduler.base.BaseViewHolder
import com.jalderex.scheduler.data.model.StatusType
import com.jalderex.scheduler.ext.setVisible
import com.jalderex.scheduler.features.appointment.model.AppointmentItem

class AppointmentViewHolder(
    itemView: View,
    private val listener: AppointmentAdapter.AppointmentListAdapterListener
) : BaseViewHolder<AppointmentItem>(itemView) {

    /**
     * View binding over the inflated row, created once per holder and reused on every bind.
     */
    private val binding = ItemSchedulerAppointmentBinding.bind(itemView)

    override fun bind(item: AppointmentItem) {
        with(binding) {
            tvScheduleId.text = item.externalCode
            tvPrice.run {
                // Clearing all paint flags removes any strike-through that showCanceledStatus
                // added for an earlier item.
                paintFlags = 0
                text = item.price
            }
            tvAddress.run {
                paintFlags = 0
                text = item.address
            }
            tvDate.run {
                paintFlags = 0
                text = item.date
            }
            // The handlers are replaced on every bind, so a tap on a recycled row reports the item
            // it now shows.
            confirmButton.setOnClickListener {
                showLoading()
                listener.onAppointmentConfirm(item)
            }
            cancelButton.setOnClickListener {
                showLoading()
                listener.onAppointmentCancel(item)
            }
            Glide.with(ivItemSchedule).load(item.image).centerCrop().into(ivItemSchedule)
            // Hides a loading view left visible by a tap on this row before it was bound again.
            itemLoadingView.setVisible(false)
            // Any status other than these three, canceled or any other value, gets the canceled
            // display.
            when (item.status) {
                StatusType.SCHEDULED -> showScheduledStatus(item.isMine)
                StatusType.CONFIRMED -> showConfirmedStatus()
                StatusType.COMPLETED -> showCompletedStatus()
                else -> showCanceledStatus()
            }
        }
    }

    private fun showConfirmedStatus() {
        binding.confirmButton.setVisible(false)
        binding.cancelButton.run {
            setVisible(true)
            isEnabled = true
        }
        binding.tvStatus.run {
            text = context.getString(R.string.schedule_confirmed)
            background = ContextCompat.getDrawable(context, R.drawable.bg_status_confirmed)
            setTextColor(ContextCompat.getColor(context, R.color.completed))
        }
    }

    private fun showScheduledStatus(isMine: Boolean) {
        // The confirm button shows only for items where isMine is false, and the cancel button
        // shows either way.
        binding.confirmButton.setVisible(!isMine)
        binding.cancelButton.run {
            setVisible(true)
            isEnabled = true
        }
        binding.tvStatus.run {
            text = context.getString(R.string.schedule_waiting)
            background = ContextCompat.getDrawable(context, R.drawable.bg_status_pending)
            setTextColor(ContextCompat.getColor(context, R.color.pending))
        }
    }

    /**
     * Strikes out the price, address and date and hides both buttons.
     */
    private fun showCanceledStatus() {
        with(binding) {
            // ORing keeps any other flags. After bind has reset the flags to 0, the result is just
            // STRIKE_THRU_TEXT_FLAG.
            tvPrice.paintFlags = tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            tvAddress.paintFlags = tvAddress.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            tvDate.paintFlags = tvDate.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            cancelButton.setVisible(false)
            tvStatus.run {
                text = context.getString(R.string.schedule_canceled)
                background = ContextCompat.getDrawable(context, R.drawable.bg_status_canceled)
                setTextColor(ContextCompat.getColor(context, R.color.canceled))
            }
            confirmButton.setVisible(false)
        }
    }

    /**
     * Status text and background are cleared, so a recycled holder does not keep the label of
     * its previous item.
     */
    private fun showCompletedStatus() {
        binding.confirmButton.setVisible(false)
        binding.cancelButton.setVisible(false)
        binding.tvStatus.run {
            text = null
            background = null
            setTextColor(ContextCompat.getColor(context, R.color.completed))
        }
    }

    /**
     * Hides both buttons so the same action cannot be tapped again while the listener handles it.
     */
    private fun showLoading() {
        with(binding) {
            itemLoadingView.setVisible(true)
            confirmButton.setVisible(false)
            cancelButton.setVisible(false)
        }
    }
}
