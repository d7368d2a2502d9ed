package com.project.vivareal.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import com.project.vivareal.R
import com.project.vivareal.VivaApplication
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

/** A marketing push broadcast to the receiver: the listing is fetched and the notification posted with its actions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class PushNotificationReceiverTest {

    private val server = StandInServer()
    private val app = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun start() {
        server.start()
        System.setProperty("backend.host", server.url)
        // The listing's photos are served here, not fetched.
        setPicasso(Picasso.Builder(app).addRequestHandler(object : RequestHandler() {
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
    fun pushWithAListingPostsItsNotificationWithActions() {
        push(Intent(ACTION_PUSH).putExtra("alert", "Baixou o preço").putExtra("p_dl", "vivareal://push?id=1&hasFavoriteButton=1"))

        val posted = awaitNotification()
        assertEquals("Baixou o preço", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(listOf(app.getString(R.string.save)), posted.actions.map { it.title.toString() })
    }

    @Test
    fun pushWithoutAlertPostsNothing() {
        push(Intent(ACTION_PUSH).putExtra("p_dl", "vivareal://push?id=1&hasFavoriteButton=1"))

        assertTrue(notifications.allNotifications.isEmpty())
    }

    private fun push(intent: Intent) {
        app.sendBroadcast(intent.setClass(app, PushNotificationReceiver::class.java))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun awaitNotification(): Notification {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            notifications.allNotifications.firstOrNull()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("No notification was posted")
    }

    private fun setPicasso(picasso: Picasso?) {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, picasso)
    }

    private companion object {
        const val ACTION_PUSH = "com.project.vivareal.PUSHIOPUSH"
    }
}
