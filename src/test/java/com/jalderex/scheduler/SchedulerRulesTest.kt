/*
 * Checks two pure rules without a server. DateItem.fromDay turns a Day and its time strings into
 * slots that are available only after a given now. AppointmentViewHolder.bind sets the status
 * text, the action buttons and the date strike-through from the item's status and its isMine flag.
 * bind inflates the real row layout in a bare activity for each call.
 */
package com.jalderex.scheduler

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jalderex.R
import com.jalderex.scheduler.data.model.Day
import com.jalderex.scheduler.data.model.StatusType
import com.jalderex.scheduler.features.appointment.model.AppointmentItem
import com.jalderex.scheduler.features.appointment.ui.AppointmentAdapter
import com.jalderex.scheduler.features.appointment.ui.AppointmentViewHolder
import com.jalderex.scheduler.features.schedule.model.DateItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
class SchedulerRulesTest {

    /**
     * The format uses the default time zone both when parsing and when formatting, so slot times
     * compare without any offset.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm")

    @Test
    fun dayBecomesADateItemWhoseSlotsAfterNowAreAvailable() {
        // The unparseable "bad" entry checks that such times are dropped from the slots.
        val day = DateItem.fromDay(Day(format.parse("2030-03-05 00:00")!!, listOf("09:00", "bad", "14:30")))
        assertEquals(5, day.count)
        assertTrue(day.isEnabled)
        // A day whose times are null or empty is disabled.
        assertFalse(DateItem.fromDay(Day(day.date, null)).isEnabled)
        assertFalse(DateItem.fromDay(Day(day.date, emptyList())).isEnabled)

        // now is noon of the same day, so 09:00 is already past and 14:30 is still ahead.
        val slots = day.slots(now = format.parse("2030-03-05 12:00")!!)
        // Only the two valid times remain, in their original order.
        assertEquals(listOf("09:00", "14:30"), slots.map { it.label })
        assertEquals(listOf(false, true), slots.map { it.isAvailable })
        // A slot's date combines the day's date with the slot's time.
        assertEquals("2030-03-05 14:30", format.format(slots[1].date))
    }

    @Test
    fun statusChipsShowTheActionsEachStatusAllows() {
        val scheduled = bind(StatusType.SCHEDULED, isMine = false)
        assertEquals("Aguardando confirmação", scheduled.text(R.id.tvStatus))
        assertTrue(scheduled.shown(R.id.confirmButton) && scheduled.shown(R.id.cancelButton))
        // The confirm button is hidden on the user's own visit.
        assertFalse(bind(StatusType.SCHEDULED, isMine = true).shown(R.id.confirmButton))

        val confirmed = bind(StatusType.CONFIRMED, isMine = false)
        assertEquals("Confirmada", confirmed.text(R.id.tvStatus))
        assertTrue(!confirmed.shown(R.id.confirmButton) && confirmed.shown(R.id.cancelButton))

        val canceled = bind(StatusType.CANCELED, isMine = false)
        assertEquals("Cancelada", canceled.text(R.id.tvStatus))
        assertTrue(!canceled.shown(R.id.confirmButton) && !canceled.shown(R.id.cancelButton))
        // A canceled visit strikes through its date text.
        assertTrue(canceled.findViewById<TextView>(R.id.tvDate)!!.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        // A completed visit also hides the cancel button.
        assertFalse(bind(StatusType.COMPLETED, isMine = false).shown(R.id.cancelButton))
    }

    private fun bind(status: StatusType, isMine: Boolean): View {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Passing false keeps the row unattached, and the parent only supplies layout params.
        val view = LayoutInflater.from(activity).inflate(R.layout.item_scheduler_appointment, FrameLayout(activity), false)
        val listener = object : AppointmentAdapter.AppointmentListAdapterListener {
            override fun onAppointmentCancel(item: AppointmentItem) = Unit
            override fun onAppointmentConfirm(item: AppointmentItem) = Unit
            override fun onItemClick(item: AppointmentItem) = Unit
        }
        // The adapter listener does nothing, because only the bound view state is checked.
        AppointmentViewHolder(view, listener).bind(
            AppointmentItem("a1", "l1", "", "Casa", "10 jan, 15:30hs", "Rua A", "0" to "0", "X1", "Bia", isMine, status)
        )
        return view
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun View.shown(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE
}
