/*
 * Drives the filter screen from the main list while the test server answers location searches. A
 * typed query fills the location rows, picking one finishes the screen and narrows the main list,
 * and the unit-type picker narrows it again. Before each test the saved filter, recent searches
 * and location suggestions are cleared through the injected interactors so results don't carry
 * over, and the suggestions are cleared again afterwards. rows() lays the recycler out at a fixed
 * size so every adapter position has a holder to read, and until waits out each asynchronous load
 * before an assertion.
 */
package com.project.vivareal.activity

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.interactor.filters.ClearRecentSearchesInteractor
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import com.jalderex.core.domain.interactor.suggestions.ClearLocationSuggestionsInteractor
import com.google.firebase.analytics.FirebaseAnalytics
import com.project.vivareal.R
import com.project.vivareal.VivaApplication
import com.project.vivareal.account.StandInAppTest
import com.project.vivareal.core.mainlist.MainListFragment
import de.greenrobot.event.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The list's filter screen: a location searched and picked, then the unit types, each narrowing
 * the list; the recent location while nothing is typed; no match and no server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class FilterActivityTest : StandInAppTest() {

    @Before
    fun noSavedFilter() {
        // Saving an empty FilterParams leaves no filter, which the first test relies on when it
        // waits for six results.
        GlobalContext.get().get<SaveFilterParamsInteractor>().execute(FilterParams())
        GlobalContext.get().get<ClearRecentSearchesInteractor>().execute()
        GlobalContext.get().get<ClearLocationSuggestionsInteractor>().execute()
    }

    @After
    fun forgetTheSearchedLocation() = GlobalContext.get().get<ClearLocationSuggestionsInteractor>().execute()

    private fun FilterActivity.rows(): List<View> {
        val recycler = findViewById<RecyclerView>(R.id.filter_locations)
        // A RecyclerView binds holders only for the children it lays out. Measuring and laying out
        // at 1080 by 4000 pixels gives room for every row; without it
        // findViewHolderForAdapterPosition returns null and the !! throws.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 4000)
        return (0 until recycler.adapter!!.itemCount).map { recycler.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Returns null when the row has no title_text view, as with the section header row, which is
     * why the expected lists start with null.
     */
    private fun View.title() = findViewById<TextView>(R.id.title_text)?.text?.toString()

    @Test
    fun aPickedLocationAndUnitTypeNarrowTheList() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val list = main.get().supportFragmentManager.fragments.filterIsInstance<MainListFragment>().single()
        fun ids() = list.propertiesList.map { it.propertyId }
        // Six results is the unfiltered list, so waiting for it makes sure the list loaded before
        // the filter changes it.
        until { ids().size == 6 }

        main.get().onFilterClicked("blankStateButton")
        val intent = shadowOf(main.get()).nextStartedActivity
        val filter = Robolectric.buildActivity(FilterActivity::class.java, intent).setup().get()
        filter.findViewById<EditText>(R.id.filter_query).setText("janeiro")
        until { filter.rows().any { it.title() == "Rio de Janeiro" } }
        // Row 0 is the section header, and its first child carries the section's label.
        assertEquals("Cidades", ((filter.rows()[0] as android.view.ViewGroup).getChildAt(0) as TextView).text.toString())
        filter.rows().first { it.title() == "Rio de Janeiro" }.performClick()
        // Picking a location finishes the filter screen at once, but the list refresh that follows
        // is asynchronous, hence the wait below.
        assertTrue(filter.isFinishing)
        until { ids() == listOf("1", "3", "6", "7") }
        // The list's recommendations near the searched location, and their showcase event.
        until { FirebaseAnalytics.getInstance(app).loggedEvents.any { it.name == "ShowcaseRendered" } }
        val showcase = FirebaseAnalytics.getInstance(app).loggedEvents.last { it.name == "ShowcaseRendered" }.params
        // attr_listing_ids holds the list printed as text, so this check only pins that listing 1
        // comes first, which matches the narrowed list's order.
        assertTrue(showcase.getString("attr_listing_ids")!!.startsWith("[1, "))

        // Nothing typed: the recent location; then the unit types, with "Casa" picked.
        val again = Robolectric.buildActivity(FilterActivity::class.java, intent).setup().get()
        // A second FilterActivity built from the same intent, with nothing typed, lists the header
        // and then the recent location saved by the pick above.
        assertEquals(listOf(null, "Rio de Janeiro"), again.rows().map { it.title() })
        again.findViewById<View>(R.id.filter_unit_types).performClick()
        // The picker is a fragment added by tag, and its view exists only after the transaction
        // runs, so the test waits for it.
        until { again.supportFragmentManager.findFragmentByTag(FilterActivity.UNIT_TYPES_TAG)?.view != null }
        val picker = again.supportFragmentManager.findFragmentByTag(FilterActivity.UNIT_TYPES_TAG)!!.requireView()
        val types = picker.findViewById<RecyclerView>(R.id.rvUnitTypes)
        until { (types.adapter?.itemCount ?: 0) > 0 }
        // Laying out at 1080 by 2000 attaches the picker rows as children so getChildAt can reach
        // their checkboxes.
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        types.layout(0, 0, 1080, 2000)
        (0 until types.childCount).map { types.getChildAt(it).findViewById<CheckBox>(R.id.cbUnitType) }
            .first { it?.text == "Casa" }.performClick()
        picker.findViewById<View>(R.id.btOK).performClick()
        // Location and unit type together leave only listing 3.
        until { ids() == listOf("3") }

        // The default EventBus is process-wide, so unregistering the list keeps events from later
        // tests from reaching it.
        EventBus.getDefault().unregister(list)
        main.pause().stop().destroy()
    }

    @Test
    fun aNeighbourhoodIsSuggestedUnderItsOwnName() {
        val filter = Robolectric.buildActivity(FilterActivity::class.java).setup().get()
        filter.findViewById<EditText>(R.id.filter_query).setText("copa")
        // More than one row means the header and at least one suggestion have arrived.
        until { filter.rows().size > 1 }
        assertEquals(listOf(null, "Copacabana"), filter.rows().map { it.title() })
    }

    @Test
    fun noMatchAndNoServerShowTheirMessage() {
        val filter = Robolectric.buildActivity(FilterActivity::class.java).setup().get()
        val message = filter.findViewById<TextView>(R.id.filter_message)
        // A query with no match shows filter_message with the no-location text.
        filter.findViewById<EditText>(R.id.filter_query).setText("xyz")
        until { message.visibility == View.VISIBLE }
        assertEquals(filter.getString(R.string.filter_no_location), message.text.toString())

        // With the server shut down the next search fails, so the error text shows and the rows
        // stay empty.
        server.shutdown()
        filter.findViewById<EditText>(R.id.filter_query).setText("rio")
        until { message.text.toString() == filter.getString(R.string.filter_location_error) }
        assertTrue(filter.rows().isEmpty())
    }
}
