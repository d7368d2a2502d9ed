/*
 * Hosts one PropertyDetailsFragment and acts on the EventBus events it posts while the screen is
 * started. The fragment is added only on a fresh start; after recreation the fragment manager
 * brings it back. Both the share item and the lead event read the listing from that fragment, so
 * they get the loaded version once it has arrived.
 */
package com.project.vivareal.propertyDetails

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.project.vivareal.core.common.GUIUtils
import com.project.vivareal.core.common.events.ShareMessagePreparedEvent
import com.project.vivareal.core.common.Navigation
import com.project.vivareal.core.events.ExecuteLeadEvent
import com.project.vivareal.core.ui.activities.TrackableActionBarActivity
import com.project.vivareal.pojos.Property
import de.greenrobot.event.EventBus

/**
 * The screen that Navigation.navPDP opens: the listing page of the listing it is given, or of the
 * listing id of a deep link. Its contact button opens the lead form.
 */
class PropertyDetailsActivity : TrackableActionBarActivity() {

    override fun getScreenName() = "property_details"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_property_details)
        if (savedInstanceState == null) {
            val property = intent.getParcelableExtra(Navigation.EXTRA_PROPERTY)
                ?: Property().apply { propertyId = intent.getStringExtra("PropertyId") }
            // commitNow adds the fragment at once, so the menu and event handlers can find it by
            // container id.
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.property_details_container,
                    PropertyDetailsFragment.newInstance(property, false, false, true, intent.getStringExtra(Navigation.EXTRA_SOURCE))
                )
                .commitNow()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only from onStart to onStop, so events posted while the screen is stopped do
        // not reach it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.property_details, menu)
        return true
    }

    /**
     * Share: GUIUtils prepares the text and posts it; the chooser opens when it comes back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val property = (supportFragmentManager.findFragmentById(R.id.property_details_container) as PropertyDetailsFragment).property
        // Other items, or no listing in the fragment yet, go to the default handling.
        if (item.itemId != R.id.property_details_share || property == null) return super.onOptionsItemSelected(item)
        GUIUtils.requestBranchPropertyShare(property, this, property.businessId)
        return true
    }

    fun onEvent(event: ShareMessagePreparedEvent) {
        GUIUtils.launchShareIntent(this, event, event.property.propertyId, event.property.businessId)
    }

    fun onEvent(event: ExecuteLeadEvent) {
        val fragment = supportFragmentManager.findFragmentById(R.id.property_details_container) as PropertyDetailsFragment
        // The extra key is the one LeadFormActivity.send reads the listing from.
        startActivity(Intent(this, LeadFormActivity::class.java).putExtra("LeadDispatcherActivity.Property", fragment.property))
    }
}
