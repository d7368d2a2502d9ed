/*
 * Sends marketing pushes to PushNotificationReceiver and checks the notification that results. The
 * receiver fetches the listing from a per-test server, builds the action buttons the deep link
 * asks for, and on a tap routes the link and removes the notification. Each test points
 * backend.host at the server and installs a Picasso singleton that answers photo requests from
 * memory. Teardown undoes both, so the next test builds its own Picasso and server.
 */
package com.project.vivareal.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import com.project.vivareal.R
import com.project.vivareal.VivaApplication
import com.project.vivareal.activity.MainActivity
import com.project.vivareal.pojos.Lead
import com.project.vivareal.pojos.Property
import com.project.vivareal.receiver.EmailLeadSenderReceiver
import com.project.vivareal.receiver.FavoritePropertyReceiver
import com.project.vivareal.stub.StandInServer
import com.squareup.picasso.Picasso
import com.squareup.picasso.Request
import com.squareup.picasso.RequestHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A marketing push broadcast to the receiver: the listing is fetched and the notification posted with
 * its lead, favourite, call and open actions; a tap routes the push's link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class PushNotificationReceiverTest {

    private val server = StandInServer()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read takes a fresh shadow of the notification manager.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun start() {
        server.start()
        System.setProperty("backend.host", server.url)
        // The listing's photos are served here, not fetched.
        setPicasso(Picasso.Builder(app).addRequestHandler(object : RequestHandler() {
            // Every https request is answered with a 4×4 bitmap, so building the notification
            // never waits on a network image.
            override fun canHandleRequest(data: Request) = data.uri.scheme == "https"
            override fun load(request: Request, networkPolicy: Int) =
                Result(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), Picasso.LoadedFrom.MEMORY)
        }).build())
    }

    @After
    fun stop() {
        setPicasso(null)
        server.shutdown()
        System.clearProperty("backend.host")
    }

    @Test
    fun pushWithAListingPostsItsActionsAndATapOpensTheListing() {
        // A saved contact with a name and an email is in place before the push arrives, ready for
        // the notification's lead action.
        VivaApplication.getInstance().systemPreferences.saveLead(Lead().apply { name = "Ana"; email = "ana@example.org" })
        // The alert becomes the notification text. The flags in the deep link and hasOpenButton
        // choose which actions are added.
        push(Intent(ACTION_PUSH).putExtra("alert", "Baixou o preço").putExtra("hasOpenButton", "1")
            .putExtra("p_dl", "vivareal://push?destination=pdp&id=1&hasLeadButton=1&hasFavoriteButton=1&hasCallButton=1"))

        val posted = awaitNotification()
        assertEquals("Baixou o preço", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The action titles are compared in order as resolved strings, so the order of the buttons
        // is part of what is checked.
        assertEquals(listOf(R.string.label_request_info, R.string.save, R.string.label_request_info, R.string.open_app).map(app::getString),
            posted.actions.map { it.title.toString() })
        // Only the first three actions are unpacked. Each one's saved intent shows where its
        // PendingIntent leads.
        val (lead, favorite, call) = posted.actions.map { shadowOf(it.actionIntent).savedIntent }
        assertEquals(EmailLeadSenderReceiver::class.java.name, lead.component!!.className)
        assertEquals(FavoritePropertyReceiver::class.java.name, favorite.component!!.className)
        assertEquals("1", favorite.getParcelableExtra<Property>("Property")!!.propertyId)
        // The call action dials the number from the fetched listing.
        assertEquals("tel:2130000001", call.dataString)

        // The tap comes back to the receiver, which routes the push's link through Router.
        posted.contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(notifications.allNotifications.isEmpty())
        // Two activities start, in no fixed order. Sorting on a boolean puts false first, so
        // MainActivity always lands at index 0.
        val opened = List(2) { shadowOf(app).nextStartedActivity }.sortedBy { it.component!!.className != MainActivity::class.java.name }
        assertEquals(MainActivity::class.java.name, opened[0].component!!.className)
        assertEquals("pdp", opened[0].getStringExtra("destination"))
        assertEquals("1", opened[1].getStringExtra("PropertyId"))
    }

    @Test
    fun pushWithoutActionsOrAlertPostsNothing() {
        // No alert and no button flags: the receiver must post nothing.
        push(Intent(ACTION_PUSH).putExtra("p_dl", "vivareal://push?id=1"))

        assertTrue(notifications.allNotifications.isEmpty())
    }

    private fun push(intent: Intent) {
        // The class is set on the intent, so the broadcast reaches the receiver whatever its
        // action. Running the looper afterwards executes onReceive.
        app.sendBroadcast(intent.setClass(app, PushNotificationReceiver::class.java))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The listing fetch is asynchronous. This polls up to 250 times, 20 ms apart, running the
     * looper each time, and fails if nothing is posted in about 5 seconds.
     */
    private fun awaitNotification(): Notification {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            notifications.allNotifications.firstOrNull()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("No notification was posted")
    }

    private fun setPicasso(picasso: Picasso?) {
        // Picasso keeps its instance in a private static field. Writing it by reflection swaps the
        // singleton, and writing null lets Picasso build a default on the next use.
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, picasso)
    }

    private companion object {
        const val ACTION_PUSH = "com.project.vivareal.PUSHIOPUSH"
    }
}
