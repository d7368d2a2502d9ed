/*
 * Drives the listing page end to end against the app's local backend. The intent from
 * Navigation.navPDP is resolved and launched, and the test waits until the server's listing is
 * bound. It then checks the gallery, price card, share chooser and lead button, the
 * similar-listings block, lead-form validation, and a development's unit pager. StandInAppTest
 * supplies app, server and until, and the waits use until, so assertions run only after the
 * asynchronous loads have filled the views.
 */
package com.project.vivareal.propertyDetails

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.project.vivareal.account.StandInAppTest
import androidx.viewpager.widget.ViewPager
import com.project.vivareal.VivaApplication
import com.project.vivareal.core.common.Constants
import com.project.vivareal.core.common.Navigation
import com.project.vivareal.core.common.SystemPreferences
import com.project.vivareal.core.common.receivers.ShareOptionBroadcastReceiver
import com.project.vivareal.pojos.Property
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The listing page that Navigation.navPDP opens, its lead form, and the similar-listings game's
 * recommendations, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class ListingPageTest : StandInAppTest() {

    @Before
    fun setUp() {
        // What the host does for the provider in the manifest: it hands Picasso the context.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /**
     * Gathers every text in a view tree, depth first in child order. Buttons and edit fields are
     * TextViews, so their text is included. Views that are neither a group nor a TextView add
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun listingPageShowsTheListingFromTheListingApiAndOpensTheLeadForm() {
        val intent = Navigation.navPDP(Property().apply { propertyId = "1" }, "test")
        // Resolving through the package manager proves the manifest sends the navPDP intent to
        // PropertyDetailsActivity, not only that the test can start that class.
        val host = app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo.name
        assertEquals(PropertyDetailsActivity::class.java.name, host)

        val activity = Robolectric.buildActivity(PropertyDetailsActivity::class.java, intent).setup().get()
        val title = activity.findViewById<TextView>(R.id.property_details_title)
        // The title arrives from the server for listing "1". Reading any view before this wait
        // would see the empty layout.
        until { title.text.toString() == "Apartment in Copacabana" }
        assertEquals("Bright and close to transport.", activity.findViewById<TextView>(R.id.property_details_description).text.toString())
        // One page per photo, then the call-to-action page.
        assertEquals(2, activity.findViewById<ViewPager>(R.id.property_details_gallery).adapter!!.count)
        // The bound listing page card shows the same price.
        val price = activity.findViewById<TextView>(R.id.property_details_price).text.toString()
        // The price must be non-empty, otherwise "" would trivially match an empty text inside the
        // card.
        assertTrue(price.isNotEmpty() && price in texts(activity.findViewById(R.id.property_details_card)))

        // Share opens the chooser with the listing's text; the pick is reported for the listing.
        shadowOf(activity).clickMenuItem(R.id.property_details_share)
        // The share action starts a chooser. The real share intent is wrapped inside it under
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Copacabana"))
        // With FLAG_NO_CREATE, getBroadcast returns only a PendingIntent that already exists for
        // an equal Intent. It returns null if the share step made none. Extras do not count for
        // that equality, so this fetches the activity's own callback, and its saved intent still
        // carries the listing id.
        val callback = PendingIntent.getBroadcast(activity, 0, Intent(activity, ShareOptionBroadcastReceiver::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)
        assertEquals("1", shadowOf(callback).savedIntent.getStringExtra(ShareOptionBroadcastReceiver.Params.LISTING_ID.name))

        // The contact button must open LeadFormActivity with the listing parcelled under the key
        // the form reads.
        activity.findViewById<Button>(R.id.property_details_contact).performClick()
        val form = shadowOf(activity).nextStartedActivity
        assertEquals(LeadFormActivity::class.java.name, form.component!!.className)
        assertEquals("1", form.getParcelableExtra<Property>("LeadDispatcherActivity.Property")!!.propertyId)
    }

    @Test
    fun listingPageBodyAndItsSimilarListingsWhoseSaveAsksForTheLoginWhileLoggedOut() {
        val activity = Robolectric.buildActivity(PropertyDetailsActivity::class.java,
            Navigation.navPDP(Property().apply { propertyId = "1" }, "test")).setup().get()
        // The similar listings load after the body, so the wait is on their save button rather
        // than on the title.
        until { activity.findViewById<View>(R.id.similar_listing_save) != null }
        // The body's inner part shows the advertiser; three sales in the same city are similar.
        assertTrue("CRECI 1001" in texts(activity.findViewById(R.id.property_details_card)))
        assertEquals(3, activity.findViewById<ViewGroup>(R.id.similar_listings_cards).childCount)

        activity.findViewById<View>(R.id.similar_listing_save).performClick()
        // With no user logged in, saving a similar listing starts the login action instead of
        // saving anything.
        assertEquals("com.project.vivareal.LOGIN", shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun leadFormAnsweredByPhoneNeedsNameAndPhoneThenSendsThePhone() {
        // Consent is stored before the form is built, so the form starts from a consented state.
        KoinJavaComponent.get<SystemPreferences>(SystemPreferences::class.java).saveLocalUserConsent(true)
        // As the game opens it: no similar-listings game after the lead.
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), LeadFormActivity::class.java)
            .putExtra("LeadDispatcherActivity.Property", Property().apply { propertyId = "1"; businessId = "VENTA" })
            .putExtra(Constants.EXTRA_FIND_SIMILAR, false)
        val form = Robolectric.buildActivity(LeadFormActivity::class.java, intent).setup().get()
        // Only the email is filled. Choosing phone contact makes name and phone required, so both
        // errors must appear.
        form.findViewById<EditText>(R.id.et_email).setText("ana@example.org")
        form.findViewById<RadioButton>(R.id.lead_form_contact_phone).isChecked = true
        form.findViewById<Button>(R.id.lead_form_send).performClick()
        // Running the main looper lets anything the click posted finish before the error texts are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Informe seu nome", form.findViewById<EditText>(R.id.et_name).error.toString())
        assertEquals("Informe um telefone válido com DDD", form.findViewById<EditText>(R.id.et_phone).error.toString())

        form.findViewById<EditText>(R.id.et_name).setText("Ana")
        // Digits only. The assertion below expects them formatted as area code in parentheses,
        // then five digits, a hyphen and four digits: 21987654321 becomes (21) 98765-4321.
        form.findViewById<EditText>(R.id.et_phone).setText("21987654321")
        form.findViewById<Button>(R.id.lead_form_send).performClick()
        // The lead is sent asynchronously, so the test waits until the server has recorded it.
        until { server.leads.isNotEmpty() }
        assertTrue(form.isFinishing)
        assertEquals("Ana", server.leads.single()["name"].asString)
        assertEquals("(21) 98765-4321", server.leads.single()["phone"].asString)
        // EXTRA_FIND_SIMILAR is false, so a sent lead must start nothing after the form closes.
        assertEquals(null, shadowOf(form).nextStartedActivity)
    }

    @Test
    fun developmentShowsAPagePerUnitType() {
        val activity = Robolectric.buildActivity(PropertyDetailsActivity::class.java,
            Navigation.navPDP(Property().apply { propertyId = "9" }, "test")).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.property_details_units)
        // Listing "9" comes back as a development with two unit types. The units pager is filled
        // only after that response, hence the wait on its count.
        until { pager.adapter?.count == 2 }
        assertEquals("New development, ready to move in.", activity.findViewById<TextView>(R.id.property_details_description).text.toString())
        // Page 0 of the pager is the first unit type, numbered from 1 in its title.
        val page = pager.getChildAt(0)
        assertEquals("Unidade 1", page.findViewById<TextView>(R.id.development_unit_title).text.toString())
        assertEquals("2 quartos", page.findViewById<TextView>(R.id.development_unit_rooms).text.toString())
    }
}
