/*
 * Shows a cancel prompt for one appointment, read from its arguments, and reports the outcome to
 * the listener. The button sets confirmed, calls onBottomSheetConfirmed and dismisses; onDismiss
 * then reports an exit only while confirmed is still false. Create the sheet through newInstance
 * so the item argument is present.
 */
package com.jalderex.scheduler.features.appointment.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalderex.R
import com.jalderex.databinding.FragmentSchedulerDialogCancelBinding
import com.jalderex.scheduler.features.appointment.model.AppointmentItem

/**
 * Asks before a visit is canceled. The listener is the parent fragment, else the activity; it
 * hears onBottomSheetConfirmed on the cancel button and onBottomSheetExit on any other close.
 */
class CancelBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Read from the arguments on every access; requireArguments throws if the fragment was built
     * without newInstance.
     */
    private val item: AppointmentItem
        get() = requireArguments().getParcelable(EXTRA_ITEM)!!

    /**
     * Set only by the cancel button, so the onDismiss that follows its dismiss() does not also
     * report an exit.
     */
    private var confirmed = false

    /**
     * Resolved on each call, so it follows the current host. It is null when neither the parent
     * nor the activity implements Listener, and then both events are dropped.
     */
    private val listener: Listener?
        get() = parentFragment as? Listener ?: activity as? Listener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSchedulerDialogCancelBinding.bind(
            inflater.inflate(R.layout.fragment_scheduler_dialog_cancel, container, false)
        )
        binding.titleView.setText(R.string.scheduler_cancel_title)
        binding.descriptionView.text = getString(R.string.scheduler_cancel_description, item.date)
        binding.cancelButton.setOnClickListener {
            confirmed = true
            listener?.onBottomSheetConfirmed(item)
            dismiss()
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!confirmed) listener?.onBottomSheetExit(item)
    }

    interface Listener {
        fun onBottomSheetExit(item: AppointmentItem)
        fun onBottomSheetConfirmed(item: AppointmentItem)
    }

    companion object {
        private const val EXTRA_ITEM = "EXTRA_ITEM"

        fun newInstance(item: AppointmentItem) = CancelBottomSheetFragment().apply {
            arguments = Bundle().apply { putParcelable(EXTRA_ITEM, item) }
        }
    }
}
