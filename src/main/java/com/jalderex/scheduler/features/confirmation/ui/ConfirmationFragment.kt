/*
 * Shows the picked slot's date from its ScheduleItem argument. The button records a touch event
 * and asks the view model to book the slot. Every state the view model posts goes through render.
 * Render shows the spinner and locks the button while loading, replaces the summary and hides the
 * button on success, and shows an error with a retry on failure. Create the fragment with
 * newInstance so the argument is present.
 */
package com.jalderex.scheduler.features.confirmation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jalderex.R
import com.jalderex.scheduler.Scheduler
import com.jalderex.scheduler.ext.setVisible
import com.jalderex.scheduler.ext.showError
import com.jalderex.scheduler.features.EventProperties
import com.jalderex.scheduler.features.appointment.model.formatAppointmentDate
import com.jalderex.scheduler.features.confirmation.ConfirmationState
import com.jalderex.scheduler.features.confirmation.viewModel.ConfirmationViewModel
import com.jalderex.scheduler.features.schedule.model.ScheduleItem

/**
 * Shows the chosen day and time and books the visit when the user confirms.
 */
class ConfirmationFragment : Fragment() {

    private lateinit var viewModel: ConfirmationViewModel
    private lateinit var summaryView: TextView
    private lateinit var confirmButton: View
    private lateinit var loadingView: View

    private val item: ScheduleItem get() = requireArguments().getParcelable(EXTRA_ITEM)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_scheduler_confirmation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        summaryView = ViewCompat.requireViewById(view, R.id.summaryView)
        loadingView = ViewCompat.requireViewById(view, R.id.loadingView)
        confirmButton = ViewCompat.requireViewById(view, R.id.confirmButton)
        summaryView.text = getString(R.string.scheduler_confirm_summary, item.date.formatAppointmentDate())
        // The click reads viewModel only when tapped, and by then onViewCreated has assigned it
        // below.
        confirmButton.setOnClickListener {
            Scheduler.listener?.onTouchEvent(
                EventProperties.Touch(element = "schedule", attributes = mapOf("listingId" to item.listingId))
            )
            viewModel.schedule(item)
        }
        // The view model is scoped to this fragment, so its last state outlives a recreated view
        // and is rendered again through the observer.
        viewModel = ViewModelProvider(this, Scheduler.viewModelFactory(requireActivity().application))[ConfirmationViewModel::class.java]
        viewModel.liveData().observe(viewLifecycleOwner) { render(it) }
    }

    private fun render(state: ConfirmationState) {
        loadingView.setVisible(state is ConfirmationState.Loading)
        // Locked while a request runs, so a second tap does not start another booking.
        confirmButton.isEnabled = state !is ConfirmationState.Loading
        when (state) {
            is ConfirmationState.Success -> {
                summaryView.setText(R.string.scheduler_scheduled)
                // Hidden after success so the booking is not sent again.
                confirmButton.setVisible(false)
            }
            is ConfirmationState.Error -> requireView().showError(state.message, state.callback)
            else -> Unit
        }
    }

    companion object {
        private const val EXTRA_ITEM = "EXTRA_ITEM"

        fun newInstance(item: ScheduleItem) = ConfirmationFragment().apply {
            arguments = Bundle().apply { putParcelable(EXTRA_ITEM, item) }
        }
    }
}
