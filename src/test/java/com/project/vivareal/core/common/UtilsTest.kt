package com.project.vivareal.core.common

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Test
    fun elapsedTimeIsWordedByAge() {
        val context = RuntimeEnvironment.getApplication()
        val hour = 60 * 60 * 1000L
        val now = System.currentTimeMillis()

        assertEquals("Agora mesmo", Utils.getElapsedTimeFormatted(context, null))
        assertEquals("Há 3 dias", Utils.getElapsedTimeFormatted(context, now - 60 * hour))
        val eightDaysAgo = now - 8 * 24 * hour
        assertEquals("Em " + SimpleDateFormat("d MMM").format(Date(eightDaysAgo)),
            Utils.getElapsedTimeFormatted(context, eightDaysAgo))
    }
}
