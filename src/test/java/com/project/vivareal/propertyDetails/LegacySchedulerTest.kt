/*
 * Follows the listing page's older visit scheduler with the newer scheduler turned off through a
 * Remote Config default. A cleared saved lead first sends the user to the lead form; once a lead
 * is saved, picking a day and scheduling posts a lead, which server.leads records. The test then
 * checks the confirmation dialog, which shows the day without an hour and a phone button that
 * dials the advertiser, and closes it.
 */
package com.project.vivareal.propertyDetails

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.project.vivareal.VivaApplication
import com.project.vivareal.account.StandInAppTest
import com.project.vivareal.core.common.Navigation
import com.project.vivareal.core.common.SystemPreferences
import com.project.vivareal.pojos.Lead
import com.project.vivareal.pojos.Property
import com.squareup.picasso.PicassoProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The listing page's legacy visit scheduler, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class LegacySchedulerTest : StandInAppTest() {

    @Test
    fun visitOnThePickedDayGoesAsALeadThenItsConfirmationDialsTheAdvertiser() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // The visit scheduler that replaces this one is off.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("scheduler_android" to false))
        val preferences = KoinJavaComponent.get<SystemPreferences>(SystemPreferences::class.java)
        // Without a saved lead, the first tap must open the lead form rather than send anything.
        preferences.clearSavedLead()
        val activity = Robolectric.buildActivity(PropertyDetailsActivity::class.java,
            Navigation.navPDP(Property().apply { propertyId = "1" }, "test")).setup().get()
        // Waits for the listing's details from the server, so the scheduling views are bound.
        until { activity.findViewById<TextView>(R.id.property_details_title).text.toString() == "Apartment in Copacabana" }
        val days = activity.findViewById<ViewGroup>(R.id.property_details_scheduling_dates_container)
        val schedule = activity.findViewById<View>(R.id.property_details_scheduling_button)
        assertTrue(days.isShown)

        // No contact saved yet: the lead form asks for it, and nothing is sent.
        schedule.performClick()
        // Only the form is started; the lead list stays empty until a lead is saved.
        assertEquals(LeadFormActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        preferences.saveLead(Lead().apply { name = "Ana"; email = "ana@example.org" })
        // Day index 1 is tomorrow, as the date in the message below shows; selection moves to it
        // alone.
        days.getChildAt(1).performClick()
        assertEquals(listOf(false, true, false), (0..2).map { days.getChildAt(it).isSelected })
        schedule.performClick()
        until { server.leads.isNotEmpty() }
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1) }
        // The message uses the date in dd/MM/yyyy in the default locale. Tomorrow at, say, 5 March
        // 2025 gives 05/03/2025.
        assertEquals("Olá, gostaria de agendar uma visita no dia ${SimpleDateFormat("dd/MM/yyyy").format(tomorrow.time)}. " +
            "Aguardo a confirmação.", server.leads.single()["message"].asString)

        val dialog = activity.supportFragmentManager.findFragmentByTag(SchedulingDialogFragment.TAG)!!.requireView()
        val day = dialog.findViewById<TextView>(R.id.scheduling_day).text.toString()
        // (Robolectric's clock is not today's, so the day is not called "Amanhã" here.)
        assertTrue(day, day.startsWith("${tomorrow.get(Calendar.DATE)} de "))
        // No hour was picked, so the hour line is hidden while keeping its space.
        assertEquals(View.INVISIBLE, dialog.findViewById<View>(R.id.scheduling_hour).visibility)
        val phone = dialog.findViewById<TextView>(R.id.scheduling_phone)
        assertEquals("Ligar: (21) 3000-0001", phone.text.toString())
        phone.performClick()
        val dial = shadowOf(activity).nextStartedActivity
        // The dial URI keeps only the digits of "(21) 3000-0001", that is 2130000001.
        assertEquals(Intent.ACTION_DIAL to "tel:2130000001", dial.action to dial.dataString)

        dialog.findViewById<View>(R.id.scheduling_close).performClick()
        // Lets the pending dismissal run, so the fragment is removed before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(SchedulingDialogFragment.TAG))
    }
}
