/*
 * Loads a listing's open days into a horizontal list. Tapping an enabled day fills the vertical
 * list with that day's times. Tapping an available time builds a ScheduleItem from the listing,
 * the current user, the publisher and the slot's date. It then swaps in ConfirmationFragment in
 * this fragment's container, with a back-stack entry. Both ids come from the arguments set by
 * newInstance, and the view model's states drive the spinner, the day list and errors.
 */
package com.jalderex.scheduler.features.schedule.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalderex.R
import com.jalderex.scheduler.Scheduler
import com.jalderex.scheduler.base.BaseAdapter
import com.jalderex.scheduler.ext.setVisible
import com.jalderex.scheduler.ext.showError
import com.jalderex.scheduler.features.EventProperties
import com.jalderex.scheduler.features.confirmation.ui.ConfirmationFragment
import com.jalderex.scheduler.features.schedule.ScheduleState
import com.jalderex.scheduler.features.schedule.model.DateItem
import com.jalderex.scheduler.features.schedule.model.ScheduleItem
import com.jalderex.scheduler.features.schedule.model.SlotItem
import com.jalderex.scheduler.features.schedule.model.TimeItem
import com.jalderex.scheduler.features.schedule.viewModel.ScheduleViewModel

/**
 * A listing's open days; picking an enabled day shows its times, and picking an available time
 * opens the confirmation in the same container.
 */
class ScheduleFragment : Fragment() {

    private lateinit var viewModel: ScheduleViewModel
    private lateinit var datesView: RecyclerView
    private lateinit var timesView: RecyclerView
    private lateinit var loadingView: View

    /**
     * Read from the arguments on each access; both throw if newInstance was not used.
     */
    private val listingId get() = requireArguments().getString(EXTRA_LISTING_ID)!!
    private val publisherId get() = requireArguments().getString(EXTRA_PUBLISHER_ID)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_scheduler_schedule, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        datesView = ViewCompat.requireViewById<RecyclerView>(view, R.id.datesView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        timesView = ViewCompat.requireViewById<RecyclerView>(view, R.id.timesView).apply {
            layoutManager = LinearLayoutManager(context)
        }
        loadingView = ViewCompat.requireViewById(view, R.id.loadingView)
        viewModel = ViewModelProvider(this, Scheduler.viewModelFactory(requireActivity().application))[ScheduleViewModel::class.java]
        viewModel.liveData().observe(viewLifecycleOwner) { render(it) }
        // Loads only when the view model holds no state yet, so a recreated view reuses the last
        // result instead of requesting it again.
        if (viewModel.liveData().value == null) viewModel.load(listingId)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including the return from the confirmation screen.
        Scheduler.listener?.onViewEvent(
            EventProperties.View(screen = "Calendar", attributes = mapOf("listingId" to listingId))
        )
    }

    private fun render(state: ScheduleState) {
        loadingView.setVisible(state is ScheduleState.Loading)
        when (state) {
            is ScheduleState.Data -> datesView.adapter = DateAdapter(state.days, object : BaseAdapter.BaseAdapterListener<DateItem> {
                override fun onItemClick(item: DateItem) {
                    // Taps on disabled days do nothing.
                    if (item.isEnabled) showTimes(item)
                }
            })
            is ScheduleState.Error -> requireView().showError(state.message, state.callback)
            else -> Unit
        }
    }

    private fun showTimes(day: DateItem) {
        timesView.adapter = TimeAdapter(day.slots(), object : BaseAdapter.BaseAdapterListener<TimeItem> {
            override fun onItemClick(item: TimeItem) {
                // Unavailable times ignore the tap. Available ones are expected to be SlotItem,
                // and the cast throws for any other TimeItem.
                if (item.isAvailable) confirm((item as SlotItem))
            }
        })
    }

    private fun confirm(slot: SlotItem) {
        val user = Scheduler.currentUser
        // Booking needs a signed-in user. Without one, an error is shown with no retry and nothing
        // opens.
        if (user == null) {
            requireView().showError(getString(R.string.scheduler_no_user), null)
            return
        }
        // A missing user name becomes an empty string.
        val item = ScheduleItem(listingId, user.id, user.name.orEmpty(), publisherId, slot.date)
        // id is this fragment's own id, so the confirmation replaces it in the same container and
        // Back returns to the schedule.
        parentFragmentManager.beginTransaction()
            .replace(id, ConfirmationFragment.newInstance(item))
            .addToBackStack(null)
            .commit()
    }

    companion object {
        private const val EXTRA_LISTING_ID = "EXTRA_LISTING_ID"
        private const val EXTRA_PUBLISHER_ID = "EXTRA_PUBLISHER_ID"

        fun newInstance(listingId: String, publisherId: String) = ScheduleFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_LISTING_ID, listingId)
                putString(EXTRA_PUBLISHER_ID, publisherId)
            }
        }
    }
}
