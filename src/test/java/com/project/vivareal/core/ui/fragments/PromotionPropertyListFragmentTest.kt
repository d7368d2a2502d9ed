/*
 * Loads the first page the way the list does, through AsyncPropertiesTask with a callback. It
 * builds the promotion intent from that page with Navigation.navPromotion and starts
 * PromotionPropertyListActivity from the same intent. setUp resets the saved filter so the search
 * runs with default params. The list is then measured and laid out so holders exist, and scrolled
 * to trigger the next page.
 */
package com.project.vivareal.core.ui.fragments

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import com.project.vivareal.account.StandInAppTest
import com.project.vivareal.VivaApplication
import com.project.vivareal.core.R
import com.project.vivareal.core.common.Navigation
import com.project.vivareal.core.tasks.AsyncPropertiesTask
import com.project.vivareal.core.ui.activities.PromotionPropertyListActivity
import com.project.vivareal.pojos.Property
import com.project.vivareal.pojos.PropertyCount
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The promotion list opened through navPromotion with the stand-in's first page, paging on scroll.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class PromotionPropertyListFragmentTest : StandInAppTest() {

    @Before
    fun setUp() {
        GlobalContext.get().get<SaveFilterParamsInteractor>().execute(FilterParams())
    }

    @Test
    fun navPromotionShowsTheStandInListingsAndPagesOnScroll() {
        // The first page, loaded the way the list loads it.
        val firstPage = ArrayList<Property>()
        val loader = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Only the list callback collects anything. On the other paths firstPage stays empty and
        // the until wait keeps going.
        AsyncPropertiesTask(loader, object : AsyncPropertiesTask.PropertyTaskCallBack {
            override fun onListPropertiesLoaded(propertyList: List<Property>, mixList: List<Property>, propertyCount: PropertyCount) {
                firstPage.addAll(propertyList)
            }
            override fun onMapPropertiesLoaded(propertyList: List<Property>, total: Int) {}
            override fun onPropertiesLoadError() {}
        }).executeListLocationSearch(0, false, true)
        until { firstPage.isNotEmpty() }

        val intent = Navigation.navPromotion(firstPage)
        // Resolving through the package manager checks that the intent maps to this activity
        // before the activity is built with it.
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!
        assertEquals(PromotionPropertyListActivity::class.java.name, target.activityInfo.name)
        val host = Robolectric.buildActivity(PromotionPropertyListActivity::class.java, intent).setup().get()

        val recycler = host.findViewById<RecyclerView>(R.id.recyclerview)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        // At 1200 pixels high the list is short enough that a 400-pixel scroll moves it and
        // reaches the paging trigger.
        recycler.layout(0, 0, 1080, 1200)
        // Row 0 is the promotion header, then the cards in the stand-in's order.
        assertEquals(firstPage.size + 1, recycler.adapter!!.itemCount)
        assertEquals("Apartment in Copacabana",
            recycler.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.property_card_title).text.toString())

        // Scrolling down asks the stand-in for the next page behind a loading row; that page is
        // past the last listing, so the row goes and the list ends.
        recycler.scrollBy(0, 400)
        // Right after the scroll, the count is one above header plus cards: the loading row.
        assertEquals(firstPage.size + 2, recycler.adapter!!.itemCount)
        // The empty next page removes the loading row, bringing the count back to header plus
        // cards.
        until { recycler.adapter!!.itemCount == firstPage.size + 1 }
    }
}
