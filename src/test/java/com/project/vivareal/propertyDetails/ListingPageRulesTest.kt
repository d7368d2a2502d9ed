/*
 * Checks three listing-page rules on their own, with no server behind them: how the gallery
 * adapter pages photos and then a lead page, how Util hands back a development's unit types, and
 * which mortgage rule a price falls in. Each test builds its own inputs. The only shared state is
 * the Activity made when JUnit creates the test instance, and the gallery's pages are inflated
 * against it.
 */
package com.project.vivareal.propertyDetails

import android.app.Activity
import android.widget.FrameLayout
import com.google.gson.Gson
import com.jalderex.core.domain.entity.mortgage.MortgageRule
import com.project.vivareal.core.R
import com.project.vivareal.core.common.Util
import com.project.vivareal.pojos.DevelopmentUnitGroup
import com.project.vivareal.pojos.DevelopmentUnitTypeResource
import com.project.vivareal.pojos.Property
import com.project.vivareal.pojos.PropertyMetadata
import com.project.vivareal.propertyDetails.ext.getMortgageRuleByPrice
import com.project.vivareal.propertyDetails.viewmodel.adapter.GalleryPageAdapter
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListingPageRulesTest {

    /**
     * JUnit makes a new instance for each test, so every test gets a freshly set-up Activity. Its
     * context inflates the adapter's pages and holds the views.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * A sale listing with its location and link filled in. Only the unit-type test uses it, and it
     * adds the development groups on top.
     */
    private fun property() = Property().apply {
        propertyId = "42"
        title = "Apartamento 2 quartos"
        propertyTypeName = "Apartamento"
        businessId = "VENTA"
        neighborhoodName = "Centro"
        zoneName = "Zona Sul"
        cityName = "Recife"
        siteUrl = "https://listing.test/42"
        metadata = PropertyMetadata(businessType = "SALE")
    }

    @Test
    fun galleryPagesThePhotosThenTheLeadPage() {
        // Photo pages load their images through Picasso, which gets its context from this
        // provider. Without it, instantiating a photo page has no Picasso to call.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        var clicks = 0
        // Two photo URLs should give three pages: one per photo, plus the lead page at the end.
        // The lambda counts how often that page's button reaches the caller.
        val adapter = GalleryPageAdapter(activity, listOf("https://img.test/1.jpg", "https://img.test/2.jpg")) { clicks++ }
        val pager = FrameLayout(activity)
        assertEquals(3, adapter.count)
        // Position 1 is the second photo, so it must hold an image view and not the lead button.
        assertNotNull((adapter.instantiateItem(pager, 1) as android.view.View).findViewById(R.id.property_image_page))
        (adapter.instantiateItem(pager, 2) as android.view.View).findViewById<android.view.View>(R.id.btn_call_lead_form).performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun unitPagesFollowTheGroupsUnitTypes() {
        // Gson builds the unit types straight from JSON. The second unit has a zero sale price,
        // which checks that a zero price is kept and not filtered out.
        val units = Gson().fromJson("""[{"rooms":2,"salePrice":300000},{"rooms":3,"salePrice":0}]""",
            Array<DevelopmentUnitTypeResource>::class.java).toList()
        val property = property().apply {
            developmentUnitGroupList = listOf(DevelopmentUnitGroup().apply { unitTypeResources = units })
        }
        // The property has exactly one group, so single() also asserts that Util neither drops nor
        // duplicates groups.
        val pages = Util.getDevelopmentUnitGroupAdapterList(property).single().unitTypeResources
        assertEquals(listOf(2, 3), pages.map { it.rooms })
        // Order and values come through unchanged: rooms 2 then 3, prices 300000 then 0.
        assertEquals(listOf(300000, 0), pages.map { it.salePrice })
        // A property with no groups yields null, not an empty list.
        assertNull(Util.getDevelopmentUnitGroupAdapterList(Property()))
    }

    @Test
    fun mortgageRuleFitsThePriceBoundsIncluded() {
        // The rules overlap only at their edges. "low" runs from 100000 to 500000, and "high"
        // starts at 500000.01 with no upper bound. "bad" has an unparsable minimum, and none of
        // the prices below resolve to it.
        val rules = listOf(
            MortgageRule("low", "100000", "500000", "https://mortgage.test/low"),
            MortgageRule("high", "500000.01", null, "https://mortgage.test/high"),
            MortgageRule("bad", "x", null, "https://mortgage.test/bad")
        )
        // 500000 equals the top of "low", so the upper bound counts as inside the range.
        assertEquals("low", 500000.0.getMortgageRuleByPrice(rules)?.id)
        // "high" has a null maximum, so 2,000,000 still fits it.
        assertEquals("high", 2_000_000.0.getMortgageRuleByPrice(rules)?.id)
        // 99,999 is below every parsable minimum, so no rule applies and the result is null.
        assertNull(99_999.0.getMortgageRuleByPrice(rules))
    }
}
