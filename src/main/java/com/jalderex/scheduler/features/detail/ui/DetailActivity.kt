/*
 * Shows one appointment, lets the user open its location in a map app or cancel it, and sends view
 * and touch events to Scheduler.listener when one is set. The appointment item arrives as an
 * intent extra in onInitData. Its id drives viewModel.load once the view model exists, and the
 * resulting DetailState values come back through render. Cancel goes through
 * CancelBottomSheetFragment, whose confirm callback calls viewModel.cancel. A Canceled state then
 * returns the item as an OK result to the fragment that started the screen.
 */
package com.jalderex.scheduler.features.detail.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.jalderex.R
import com.jalderex.databinding.ActivitySchedulerDetailBinding
import com.jalderex.scheduler.Scheduler
import com.jalderex.scheduler.base.BaseViewModelActivity
import com.jalderex.scheduler.features.EventProperties
import com.jalderex.scheduler.features.appointment.model.AppointmentItem
import com.jalderex.scheduler.features.appointment.ui.CancelBottomSheetFragment
import com.jalderex.scheduler.features.detail.DetailState
import com.jalderex.scheduler.features.detail.model.Detail
import com.jalderex.scheduler.features.detail.viewModel.DetailViewModel

class DetailActivity : BaseViewModelActivity<DetailViewModel, DetailState>(DetailViewModel::class.java),
    CancelBottomSheetFragment.Listener {

    private lateinit var binding: ActivitySchedulerDetailBinding
    /**
     * Must be set by onInitData before onInitViews, onResume or onViewModelCreated read it,
     * otherwise the lateinit access throws.
     */
    private lateinit var appointmentItem: AppointmentItem

    override fun onInitData() {
        appointmentItem = requiredExtra(EXTRA_APPOINTMENT)
    }

    override fun onInitViews() {
        // The binding is inflated and set as content before the toolbar and buttons are wired,
        // because all of them are read from it.
        binding = ActivitySchedulerDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            title = getString(R.string.title_detail)
            setDisplayHomeAsUpEnabled(true)
        }

        fillData()

        // The sheet asks first; viewModel.cancel runs once the user confirms in it.
        binding.cancelButton.setOnClickListener {
            CancelBottomSheetFragment.newInstance(appointmentItem)
                .show(supportFragmentManager, "Cancel")
        }

        binding.mapButton.setOnClickListener {
            openMap()
        }
    }

    private fun fillData() {
        // Only the image comes from the passed item, and the text fields wait for the Detail
        // delivered in a Data state.
        Glide.with(this).load(appointmentItem.image).centerCrop().into(binding.image)
    }

    private fun openMap() {
        val coordinates = appointmentItem.coordinates
        val address = appointmentItem.address
        // The label lat,lng(address) is encoded for the q parameter, the geo URI form that places
        // a labelled pin. For example, coordinates -23.5 and -46.6 with address "Rua A" give
        // geo:-23.5,-46.6?q=-23.5%2C-46.6(Rua%20A).
        val urlEncodedMessage = Uri.encode(
            "${coordinates.first},${coordinates
                .second}($address)"
        )
        val uri = Uri.parse("geo:${coordinates.first},${coordinates
            .second}?q=$urlEncodedMessage")
        // Wrapping the view intent in a chooser makes the user pick the map app each time instead
        // of using a default.
        startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), getString(R.string.label_select_app)))

        // The map touch event is sent after the chooser is launched, with the coordinates as lat
        // and lng.
        Scheduler.listener?.onTouchEvent(
            EventProperties.Touch(
                element = "map",
                attributes = mapOf(
                    "id" to appointmentItem.id,
                    "date" to appointmentItem.date,
                    "listingId" to appointmentItem.listingId,
                    "lat" to coordinates.first,
                    "lng" to coordinates.second
                )
            )
        )
    }

    /**
     * This runs on every resume, so coming back from the map app sends the Detail view event
     * again.
     */
    override fun onResume() {
        super.onResume()
        Scheduler.listener?.onViewEvent(
            EventProperties.View(
                screen = "Detail",
                attributes = mapOf(
                    "id" to appointmentItem.id,
                    "date" to appointmentItem.date,
                    "listingId" to appointmentItem.listingId
                )
            )
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow goes through finish so the slide-out transition is applied.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun finish() {
        super.finish()
        // This is set after super.finish, so every exit through finish, including up and
        // renderCanceled, slides out to the right.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter transition is set before super.onCreate, at the start of this screen's
        // opening.
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        super.onCreate(savedInstanceState)
    }

    /**
     * Canceled returns the item to the caller and closes the screen.
     */
    override fun render(state: DetailState) {
        when (state) {
            is DetailState.Loading -> renderLoading()
            is DetailState.Data -> renderData(state.data)
            is DetailState.Error -> renderError(state.message, state.callback)
            is DetailState.Canceled -> renderCanceled()
        }
    }

    override fun onViewModelCreated() {
        viewModel.load(appointmentItem.id)
    }

    /**
     * Loading draws nothing, and the screen keeps whatever it already shows.
     */
    private fun renderLoading() {
    }

    private fun renderData(detail: Detail) {
        binding.address.text = detail.address
        binding.neighbor.text = detail.neighbor
        binding.time.text = detail.time
        binding.consumerName.text = detail.consumerName
        binding.publisherName.text = detail.publisherName
        // brokerName may be null, which leaves the broker field empty.
        binding.brokerName.text = detail.brokerName
    }

    private fun renderError(message: String, callback: (() -> Unit)?) {
        // The snackbar is shown only when Scheduler.listener is null or its onError result is
        // null.
        if (Scheduler.listener?.onError(message, callback) == null) {
            Snackbar
                .make(binding.container, message, Snackbar.LENGTH_LONG)
                .apply {
                    // The retry action is added only when the error state carries a callback.
                    if (callback != null) setAction("Tentar novamente") { callback.invoke() }
                }
                .show()
        }
    }

    /**
     * Dismissing the sheet without confirming leaves the appointment unchanged.
     */
    override fun onBottomSheetExit(item: AppointmentItem) = Unit

    /**
     * The event and the cancel call use this screen's appointmentItem, not the item the sheet
     * passes back.
     */
    override fun onBottomSheetConfirmed(item: AppointmentItem) {
        Scheduler.listener?.onTouchEvent(
            EventProperties.Touch(
                element = "cancel",
                attributes = mapOf(
                    "id" to appointmentItem.id,
                    "date" to appointmentItem.date,
                    "listingId" to appointmentItem.listingId
                )
            )
        )
        viewModel.cancel(appointmentItem.id)
    }

    private fun renderCanceled() {
        // The same item is returned under EXTRA_APPOINTMENT with RESULT_OK, so the starting
        // fragment receives it in its activity result.
        with(Intent()) {
            this.putExtra(EXTRA_APPOINTMENT, appointmentItem)
            setResult(Activity.RESULT_OK, this)
        }
        finish()
    }

    companion object {
        /**
         * The same key carries the item in, through start and onInitData, and back out in
         * renderCanceled's result.
         */
        const val EXTRA_APPOINTMENT = "EXTRA_APPOINTMENT"

        fun start(fragment: Fragment, appointmentItem: AppointmentItem) {
            val intent = Intent(fragment.context, DetailActivity::class.java)
            intent.putExtra(EXTRA_APPOINTMENT, appointmentItem)
            // The screen is started for a result with request code 1000, so the cancel result is
            // delivered to this fragment.
            fragment.startActivityForResult(intent, 1000)
        }
    }

}
