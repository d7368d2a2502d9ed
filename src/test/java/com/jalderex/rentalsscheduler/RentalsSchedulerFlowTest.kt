/*
 * Tests the rental visit scheduler end to end. openScheduler builds the listing page, clicks the
 * Compose card's "Agendar visita" node, and rebuilds RentalsSchedulerActivity from the intent the
 * page started for a result. The tests then use the classic views by id, and schedules() asks the
 * StandInServer over HTTP, with the signed-in user's token, which visits it holds for listing 2.
 * Every test must call signIn before openScheduler, because schedules() and the card both need the
 * logged-in account.
 */
package com.jalderex.rentalsscheduler

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.textfield.TextInputLayout
import com.jalderex.R
import com.jalderex.core.domain.repository.AccountRepository
import com.jalderex.rentalsscheduler.domain.UserPreferencesRepository
import com.jalderex.rentalsscheduler.models.UserInfo
import com.jalderex.rentalsscheduler.ui.RentalsSchedulerActivity
import com.project.vivareal.VivaApplication
import com.project.vivareal.account.StandInAppTest
import com.project.vivareal.core.common.Navigation
import com.project.vivareal.pojos.Property
import com.project.vivareal.propertyDetails.PropertyDetailsActivity
import com.squareup.picasso.PicassoProvider
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rental visit card on a rental's listing page and the scheduler it opens, against the stand-in backend; the picks and a saved CPF as the form shows them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class RentalsSchedulerFlowTest : StandInAppTest() {

    @Test
    fun schedulesAVisitFromTheCardAfterAnInvalidCpf() {
        // signIn must come before openScheduler, so the card shows for a logged-in user.
        signIn()
        val scheduler = openScheduler()
        // Picks the first time slot, so the only thing that blocks the first send is the CPF.
        scheduler.findViewById<LinearLayout>(R.id.rentals_scheduler_times).getChildAt(0).performClick()
        val cpf = scheduler.findViewById<View>(R.id.rentals_scheduler_cpf)
        cpf.findViewById<EditText>(R.id.edit_text).setText("52998224726")
        scheduler.findViewById<View>(R.id.rentals_scheduler_phone).findViewById<EditText>(R.id.edit_text).setText("11987654321")
        // The error appears as soon as the text is set, before any send.
        assertEquals("CPF inválido", cpf.findViewById<TextInputLayout>(R.id.text_input_layout).error)
        scheduler.findViewById<View>(R.id.rentals_scheduler_send).performClick()
        // Idling once lets any request the send would make finish, so the empty result below is
        // meaningful.
        until { true }
        assertTrue(schedules().isEmpty())

        // The same field is corrected in place, and the time and phone picked earlier are kept.
        cpf.findViewById<EditText>(R.id.edit_text).setText("52998224725")
        scheduler.findViewById<View>(R.id.rentals_scheduler_send).performClick()
        until { scheduler.findViewById<View>(R.id.rentals_scheduler_info).visibility == View.VISIBLE }
        assertEquals("Visita agendada!", scheduler.findViewById<TextView>(R.id.rentals_scheduler_info_title).text.toString())
        // The scheduler reports RESULT_OK back to the listing page that started it for a result.
        assertEquals(Activity.RESULT_OK, shadowOf(scheduler).resultCode)
        // Exactly one visit exists, so the rejected first send stored nothing.
        assertEquals(1, schedules().size)
    }

    @Test
    fun showsThePicksAndTheSavedCpfMasked() {
        signIn()
        // The CPF is saved in preferences before the scheduler opens, so the form fills it in and
        // masks it on start.
        KoinJavaComponent.get<UserPreferencesRepository>(UserPreferencesRepository::class.java).saveUserInfo(UserInfo("11987654321", "52998224725", "", false))
        val scheduler = openScheduler()
        assertEquals("529.982.247-25", scheduler.findViewById<View>(R.id.rentals_scheduler_cpf).findViewById<EditText>(R.id.edit_text).text.toString())
        val days = scheduler.findViewById<LinearLayout>(R.id.rentals_scheduler_dates)
        val color = { row: LinearLayout, i: Int -> (row.getChildAt(i) as TextView).currentTextColor }
        // The test only requires the first two day views to differ in text colour.
        assertNotEquals(color(days, 1), color(days, 0))

        // Sending with no time picked shows the message instead of sending.
        scheduler.findViewById<View>(R.id.rentals_scheduler_send).performClick()
        val message = scheduler.findViewById<View>(R.id.rentals_scheduler_message)
        assertEquals(View.VISIBLE, message.visibility)
        val times = scheduler.findViewById<LinearLayout>(R.id.rentals_scheduler_times)
        times.getChildAt(0).performClick()
        // A picked time takes the same text colour as the first day.
        assertEquals(color(days, 0), color(times, 0))
        assertEquals(View.GONE, message.visibility)
        // Picking a time hides both the message and the pick view.
        assertEquals(View.GONE, scheduler.findViewById<View>(R.id.rentals_scheduler_pick).visibility)
    }

    /** Opens the scheduler from the rental visit card on listing 2's page, with its times loaded. */
    private fun openScheduler(): RentalsSchedulerActivity {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val page = Robolectric.buildActivity(PropertyDetailsActivity::class.java,
            Navigation.navPDP(Property().apply { propertyId = "2" }, "test")).setup().get()
        val card = { page.findViewById<ComposeView?>(R.id.cv_rental_scheduler_button)?.takeIf { it.visibility == View.VISIBLE && it.childCount > 0 } }
        // The lambda is evaluated again on every poll and yields null until the clickable node
        // labelled "Agendar visita" exists.
        val button = { card()?.let { (it.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(true) }
            ?.firstOrNull { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Agendar visita" } == true } }
        until { button() != null }
        button()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // peek leaves the recorded intent in place, so the next line can still take it with
        // nextStartedActivityForResult.
        until { shadowOf(page).peekNextStartedActivityForResult() != null }

        val scheduler = Robolectric.buildActivity(RentalsSchedulerActivity::class.java, shadowOf(page).nextStartedActivityForResult.intent).setup().get()
        // The scheduler is returned only once its time row has children, so callers can click
        // getChildAt(0) right away.
        until { scheduler.findViewById<LinearLayout>(R.id.rentals_scheduler_times).childCount > 0 }
        return scheduler
    }

    /** The signed-in user's visits to listing 2, as the stand-in keeps them. */
    private fun schedules() = JSONObject(OkHttpClient().newCall(Request.Builder().url("${server.url}/v1/schedules?listingId=2")
        .header("Authorization", "Bearer " + KoinJavaComponent.get<AccountRepository>(AccountRepository::class.java).getAccessToken()).build()).execute().body!!.string()).getJSONArray("results").let { a ->
        (0 until a.length()).map { a.getJSONObject(it) }
    }
}
