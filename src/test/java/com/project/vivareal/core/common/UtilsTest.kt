/*
 * Checks how Utils.getElapsedTimeFormatted words a timestamp relative to the current time, in the
 * app's Portuguese strings. Null reads as the present moment, recent days are counted in calendar
 * days, and older times show the day and the short month.
 */
package com.project.vivareal.core.common

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Test
    fun elapsedTimeIsWordedByAge() {
        val context = RuntimeEnvironment.getApplication()
        val hour = 60 * 60 * 1000L
        val now = System.currentTimeMillis()

        assertEquals("Agora mesmo", Utils.getElapsedTimeFormatted(context, null))
        // Two calendar days back at midnight: two days, not the three 24-hour periods begun since.
        val twoDaysAgo = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, -2)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        assertEquals("Há 2 dias", Utils.getElapsedTimeFormatted(context, twoDaysAgo.timeInMillis))
        // Eight whole days back, the wording becomes a date. The expected text uses the same
        // default-locale pattern, so it matches whatever locale the JVM runs with.
        val eightDaysAgo = now - 8 * 24 * hour
        assertEquals("Em " + SimpleDateFormat("d MMM").format(Date(eightDaysAgo)),
            Utils.getElapsedTimeFormatted(context, eightDaysAgo))
    }
}
