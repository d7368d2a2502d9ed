/*
 * Opens the map screen through the deep-link router and checks its property cards, the tap that
 * opens a listing, and naming a point of interest after a long press. setUp clears the saved
 * filter and the stored points, so the cards show the unfiltered search and the point count starts
 * at zero. It also registers Picasso's content provider so card images can load. nameAPoi drives
 * the add-point dialog and idles the main looper after each step, because the dialog is shown and
 * dismissed through fragment transactions.
 */
package com.project.vivareal.activity

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import com.project.vivareal.R
import com.project.vivareal.VivaApplication
import com.project.vivareal.account.StandInAppTest
import com.project.vivareal.core.data.PoiRepository
import com.project.vivareal.fragment.AddPoiDialogFragment
import com.project.vivareal.propertyDetails.PropertyDetailsActivity
import com.project.vivareal.util.deeplinking.Router
import com.squareup.picasso.PicassoProvider
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The result map from its deep link: no Play services run here, so the map never arrives and the
 * test calls its long press as the map would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class MapActivityTest : StandInAppTest() {

    @Before
    fun setUp() {
        GlobalContext.get().get<SaveFilterParamsInteractor>().execute(FilterParams())
        // Clears the user_pois key in Paper's book; the counts asserted below assume no points
        // were saved by earlier tests.
        Paper.book().delete("user_pois")
        // What the host does for the provider in the manifest: it hands Picasso the context.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @Test
    fun mapDeepLinkShowsTheSearchAsCardsAndNamesAPoi() {
        // resolveIntentsAndStart returns the intents for the destination, and the map screen's
        // intent is the last of them.
        val intent = Router(app).resolveIntentsAndStart(mapOf("destination" to "map"), false).last()
        val map = Robolectric.buildActivity(MapActivity::class.java, intent).setup().get()
        val cards = map.findViewById<RecyclerView>(R.id.map_property_pager)
        until { (cards.adapter?.itemCount ?: 0) > 0 }
        // Laying out at 1080 by 400 binds the first card, so findViewHolderForAdapterPosition(0)
        // is not null.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        cards.layout(0, 0, 1080, 400)
        // Six cards is the whole unfiltered search.
        assertEquals(6, cards.adapter!!.itemCount)
        val card = cards.findViewHolderForAdapterPosition(0)!!.itemView
        // The price and description are read from their two views and joined by one space.
        assertEquals("R$ 850.000 Apartment in Copacabana", listOf(R.id.map_property_text_price, R.id.map_property_text_description)
            .joinToString(" ") { card.findViewById<TextView>(it).text.toString() })

        card.performClick()
        // The card starts the details screen for a result, so the intent is read from the
        // for-result queue together with its request code, 400.
        val started = shadowOf(map).nextStartedActivityForResult
        assertEquals(400, started.requestCode)
        // Resolving through the package manager checks that the intent lands on the details
        // activity, whatever form its component takes.
        assertEquals(PropertyDetailsActivity::class.java.name, app.packageManager.resolveActivity(started.intent, 0)!!.activityInfo.name)

        // An empty name is refused by the dialog's own check; a real one is saved and tracked.
        val pois = GlobalContext.get().get<PoiRepository>()
        val refused = nameAPoi(map, "")
        // A refused name leaves an error on the input and stores nothing.
        assertNotNull(refused.nameInput.error)
        assertEquals(0, pois.list().size)
        nameAPoi(map, "Trabalho")
        // The saved point takes the long-pressed latitude, -22.96, that nameAPoi passes.
        assertEquals(listOf("Trabalho" to -22.96), pois.list().map { it.name to it.latitude })
        assertEquals("poi_saved", FirebaseAnalytics.getInstance(app).loggedEvents.last().name)
    }

    private fun nameAPoi(map: MapActivity, name: String): AddPoiDialogFragment {
        // Calls the listener the map would call on a long press, since no map is created here.
        map.onMapLongClick(LatLng(-22.96, -43.18))
        // The dialog is shown through a fragment transaction, and idling the main looper runs it
        // so the tag lookup finds the dialog.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = map.supportFragmentManager.findFragmentByTag("addPoi") as AddPoiDialogFragment
        dialog.nameInput.setText(name)
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles again so the click's outcome, either dismissal or the input error, is applied
        // before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }
}
