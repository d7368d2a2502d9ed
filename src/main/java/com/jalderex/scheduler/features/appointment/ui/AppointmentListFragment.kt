/*
 * Shows the signed-in user's visits in a list that AppointmentViewModel fills, and handles the row
 * actions. Every state posted to the view model's LiveData goes through render. render toggles the
 * loading view, rebuilds the adapter when data arrives and reloads after a confirm or cancel. A
 * row tap opens DetailActivity, whose OK result also reloads. Cancelling goes through a bottom
 * sheet first, and load, confirm and cancel all read Scheduler.currentUser.
 */
package com.jalderex.scheduler.features.appointment.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalderex.R
import com.jalderex.scheduler.Scheduler
import com.jalderex.scheduler.ext.setVisible
import com.jalderex.scheduler.ext.showError
import com.jalderex.scheduler.features.EventProperties
import com.jalderex.scheduler.features.appointment.AppointmentState
import com.jalderex.scheduler.features.appointment.model.AppointmentItem
import com.jalderex.scheduler.features.appointment.viewModel.AppointmentViewModel
import com.jalderex.scheduler.features.detail.ui.DetailActivity

/**
 * The user's visits. Cancel asks in CancelBottomSheetFragment first; a confirmed, canceled or
 * detail-canceled visit reloads the list.
 */
class AppointmentListFragment : Fragment(), AppointmentAdapter.AppointmentListAdapterListener,
    CancelBottomSheetFragment.Listener {

    /**
     * All four are set in onViewCreated and must not be used before it.
     */
    private lateinit var viewModel: AppointmentViewModel
    private lateinit var listView: RecyclerView
    private lateinit var loadingView: View
    private lateinit var emptyView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_scheduler_appointments, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireViewById throws if the layout lacks the id.
        listView = ViewCompat.requireViewById<RecyclerView>(view, R.id.appointmentsView).apply {
            layoutManager = LinearLayoutManager(context)
        }
        loadingView = ViewCompat.requireViewById(view, R.id.loadingView)
        emptyView = ViewCompat.requireViewById(view, R.id.emptyView)
        // Scoped to this fragment, so the view model and its last state outlive a recreated view.
        viewModel = ViewModelProvider(this, Scheduler.viewModelFactory(requireActivity().application))[AppointmentViewModel::class.java]
        // Observed with the view's lifecycle. A destroyed view gets no more render calls, and a
        // new view receives the latest state again.
        viewModel.liveData().observe(viewLifecycleOwner) { render(it) }
        // Loads only when nothing has been posted yet, so a recreated view shows the kept state
        // instead of calling the server again.
        if (viewModel.liveData().value == null) load()
    }

    override fun onResume() {
        super.onResume()
        Scheduler.listener?.onViewEvent(EventProperties.View(screen = "List", attributes = emptyMap()))
    }

    private fun load() {
        val user = Scheduler.currentUser
        if (user == null) {
            // Rendered directly instead of being posted, so the LiveData stays empty and a
            // recreated view tries load again. The null callback means no retry is offered.
            render(AppointmentState.Error(IllegalStateException(), getString(R.string.scheduler_no_user), null))
        } else {
            viewModel.load(user)
        }
    }

    private fun render(state: AppointmentState) {
        // Shown only for Loading; every other state hides it.
        loadingView.setVisible(state is AppointmentState.Loading)
        // Confirmed and Canceled call load, which asks the view model again. Any other state only
        // sets the loading view.
        when (state) {
            is AppointmentState.Data -> {
                // Only AppointmentItem entries are kept; any other kind of entry in data is
                // dropped.
                val items = state.data.filterIsInstance<AppointmentItem>()
                // The empty text shows whenever nothing is left after filtering, even when data
                // itself was not empty.
                emptyView.setVisible(items.isEmpty())
                // A new adapter is built each time, over a mutable copy of the items.
                listView.adapter = AppointmentAdapter(items.toMutableList(), this)
            }
            is AppointmentState.Confirmed, is AppointmentState.Canceled -> load()
            is AppointmentState.Error -> {
                // Redraws the current rows, as onBottomSheetExit does, so any buttons hidden by
                // the failed action show again.
                listView.adapter?.notifyDataSetChanged()
                // The retry is offered only when the state carries a callback.
                requireView().showError(state.message, state.callback)
            }
            else -> Unit
        }
    }

    override fun onItemClick(item: AppointmentItem) {
        // The result of the detail screen is handled in onActivityResult below.
        DetailActivity.start(this, item)
    }

    override fun onAppointmentConfirm(item: AppointmentItem) {
        touch("confirm", item)
        // Does nothing when no user is set, though the touch event has already been sent.
        Scheduler.currentUser?.let { viewModel.confirm(it, item) }
    }

    override fun onAppointmentCancel(item: AppointmentItem) {
        // Nothing is cancelled yet. The sheet's answer comes back through onBottomSheetConfirmed
        // or onBottomSheetExit.
        CancelBottomSheetFragment.newInstance(item).show(childFragmentManager, "Cancel")
    }

    override fun onBottomSheetConfirmed(item: AppointmentItem) {
        // Unlike confirm, the cancel event is sent only after the user agrees in the sheet.
        touch("cancel", item)
        Scheduler.currentUser?.let { viewModel.cancel(it, item) }
    }

    /** The row hid its buttons on the tap; drawing it again brings them back. */
    override fun onBottomSheetExit(item: AppointmentItem) {
        listView.adapter?.notifyDataSetChanged()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a result other than OK, leaves the list as it is.
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK) load()
    }

    private fun touch(element: String, item: AppointmentItem) {
        // Sends the row's id, date and listingId; nothing is sent when no listener is set.
        Scheduler.listener?.onTouchEvent(
            EventProperties.Touch(
                element = element,
                attributes = mapOf("id" to item.id, "date" to item.date, "listingId" to item.listingId)
            )
        )
    }

    companion object {
        /** The request code DetailActivity.start uses. */
        private const val REQUEST_DETAIL = 1000
    }
}
