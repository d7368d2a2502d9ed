/*
 * Hosts the scheduler screen for the current user, either their visit list or a visit booking for
 * a given listing, and forwards its analytics. onCreate runs initData before initViews, so
 * Scheduler.baseUrl and the user are already assigned when Scheduler.attach places the scheduler
 * UI in R.id.schedulerViewGroup. The listing and publisher ids come from the launching intent. The
 * activity is its own SchedulerListener and turns each view and touch event into a legacy
 * analytics event tagged with the current user id. It slides up on opening and slides down on
 * finishing, and the toolbar's up button closes it.
 */
package com.project.vivareal.propertyDetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.jalderex.core.di.BackendSettings
import com.jalderex.scheduler.Scheduler
import com.jalderex.scheduler.data.model.RoleType
import com.jalderex.scheduler.features.EventProperties
import com.jalderex.scheduler.features.appointment.model.AppointmentType
import com.project.vivareal.core.controllers.UserController
import com.project.vivareal.legacyAnalytics.AnalyticsManager
import com.project.vivareal.pojos.User
import org.json.JSONObject
import org.koin.android.ext.android.inject

class AppointmentActivity : AppCompatActivity(), Scheduler.SchedulerListener {
    /**
     * Injected through Koin and read again on every analytics event, so each event carries the
     * user id at the moment the event fires.
     */
    private val userController: UserController by inject()

    companion object {
        private const val EXTRA_LISTING_ID = "listingId"
        private const val EXTRA_PUBLISHER_ID = "publisherId"

        /** Shows the user's visits; given a listing, books a visit to it. */
        @JvmOverloads
        fun startActivity(context: Context, listingId: String? = null, publisherId: String? = null) {
            // With the default nulls, putExtra stores null extras, so getStringExtra later returns
            // null and attach receives null ids.
            val intent = Intent(context, AppointmentActivity::class.java)
                .putExtra(EXTRA_LISTING_ID, listingId)
                .putExtra(EXTRA_PUBLISHER_ID, publisherId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the entering animation is set; 0 leaves the screen underneath unanimated.
        overridePendingTransition(R.anim.slide_up_fade_in, 0)
        setContentView(R.layout.activity_scheduler)
        initData()
        initViews()
    }

    private fun initData() {
        // baseUrl is shared state on the Scheduler object and is reassigned each time this
        // activity is created.
        Scheduler.baseUrl = BackendSettings.url("scheduler_url")
        // If there is no user, or the user has no id, setUser is never called here.
        userController.user?.let {
            it.id?.let { userId ->
                Scheduler.setUser(
                    com.jalderex.scheduler.data.model.User(
                        id = userId,
                        name = it.name,
                        roleType = RoleType.CONSUMER
                    )
                )
            }
        }
    }

    private fun initViews() {
        // The toolbar has to be installed as the support action bar first, or supportActionBar
        // below would be null.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarView))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
        }
        Scheduler.attach(
            fragmentManager = supportFragmentManager,
            containerId = R.id.schedulerViewGroup,
            listener = this,
            listingId = intent.getStringExtra(EXTRA_LISTING_ID),
            publisherId = intent.getStringExtra(EXTRA_PUBLISHER_ID)
        )
    }

    /**
     * The exit transition is applied after super.finish() so that it belongs to this closing
     * activity.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.slide_down_fade_out)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up button closes the screen, and returning true marks the item as handled.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * A screen of "Confirmation" produces the event name "ScheduleConfirmationView". The user id
     * may be null when nobody is logged in.
     */
    override fun onViewEvent(properties: EventProperties.View) {
        AnalyticsManager.getInstance().schedulerEventLegacy(
            "Schedule${properties.screen}View",
            JSONObject(properties.attributes),
            User().apply { id = userController.user?.id })
    }

    /**
     * The element's first letter is title-cased, so "button" becomes "ScheduleButtonTouched" and
     * an empty element gives "ScheduleTouched".
     */
    override fun onTouchEvent(properties: EventProperties.Touch) {
        AnalyticsManager.getInstance().schedulerEventLegacy(
            "Schedule${properties.element.replaceFirstChar(Char::titlecase)}Touched",
            JSONObject(properties.attributes),
            User().apply { id = userController.user?.id })
    }
}
