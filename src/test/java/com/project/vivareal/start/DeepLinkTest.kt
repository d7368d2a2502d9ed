/*
 * Tests the link entry points on top of StandInAppTest's backend: the custom-scheme activity, the
 * tracked e-mail redirect activity, the URL router and parser, and the splash launcher. Each
 * activity is built from an intent, and the main looper runs until the activity starts another
 * one. The test then pops that next intent and reads its class, action and extras. A MockWebServer
 * acts as the e-mail tracker and answers each queued request with a 302 to the link's real target.
 */
package com.project.vivareal.start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.project.vivareal.VivaApplication
import com.project.vivareal.account.StandInAppTest
import com.project.vivareal.activity.DeepLinkVivaRealSchemeActivity
import com.project.vivareal.activity.EmailLinkRedirectActivity
import com.project.vivareal.activity.MainActivity
import com.project.vivareal.activity.SplashActivity
import com.project.vivareal.core.common.DeepLinkingUtils
import com.project.vivareal.core.common.Navigation
import com.project.vivareal.pojos.DeepLinkedFilter
import de.greenrobot.event.EventBus
import com.project.vivareal.provider.DeeplinkNavigationProviderImpl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class DeepLinkTest : StandInAppTest() {

    /**
     * MockWebServer answers in the order its responses were queued, whatever the path. The first
     * redirect() call therefore gets the listing redirect and the second gets the blog one.
     */
    private val tracker = MockWebServer()

    @After
    fun stopTracker() = tracker.shutdown()

    @Test
    fun schemeLinkOpensItsTabAndOneWithoutDestinationOpensTheResultList() {
        val discover = scheme("vivareal://open?destination=discover&channel=mail")
        assertEquals(MainActivity::class.java.name, discover.component!!.className)
        assertEquals("discover", discover.getStringExtra("destination"))

        // A scheme link without a destination parameter ends with destination "home".
        assertEquals("home", scheme("vivareal://open?utm_source=x").getStringExtra("destination"))
    }

    @Test
    fun trackedEmailLinkFollowsTheRedirectToAListingOrElseToTheBrowser() {
        tracker.enqueue(MockResponse().setResponseCode(302)
            .setHeader("Location", "https://www.vivareal.com.br/imovel/apartamento-2-quartos-id-2512/"))
        tracker.enqueue(MockResponse().setResponseCode(302).setHeader("Location", "https://blog.example.org/dicas"))

        val activity = redirect(tracker.url("/c/1").toString())
        // The redirect starts two activities, the listing and then MainActivity.
        // nextStartedActivity pops them oldest first, so the first popped intent is the listing.
        val (listing, main) = List(2) { shadowOf(activity).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(Navigation.ACTION_PDP, listing.action)
        // The id 2512 is taken from the "-id-2512/" end of the listing URL the tracker redirected
        // to.
        assertEquals("2512", listing.getStringExtra("PropertyId"))

        // A target that is not a listing gives a plain ACTION_VIEW of the same URL, which a
        // browser handles.
        val browser = shadowOf(redirect(tracker.url("/c/2").toString())).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://blog.example.org/dicas", browser.dataString)
    }

    @Test
    fun pushUrlsRouteByPathAndUrlsParseIntoTheirDestination() {
        val app = RuntimeEnvironment.getApplication()
        // A URL whose path is /favorites is routed to the favorites destination, and the app
        // context starts the activity.
        DeeplinkNavigationProviderImpl().navigateFromIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vivareal.com.br/favorites")), app
        )
        assertEquals("favorites", shadowOf(app).nextStartedActivity.getStringExtra("destination"))

        // Worked example: "/imoveis-lancamento/sp/campinas/" parses to destination resultPage with
        // id "sp/campinas". "/blog/" parses to no destination at all.
        val results = DeepLinkingUtils.extrasFromUri("https://www.vivareal.com.br/imoveis-lancamento/sp/campinas/")
        assertEquals("resultPage", results["destination"])
        assertEquals("sp/campinas", results["id"])
        assertNull(DeepLinkingUtils.extrasFromUri("https://www.vivareal.com.br/blog/")["destination"])
    }

    @Test
    fun theLauncherRoutesATappedPushAndAWebLinkWhoseLocationItAsksFor() {
        // setClass aims the given intent at SplashActivity, as a launch would. The helper polls
        // until the splash starts something, then pops that intent.
        fun launch(intent: Intent): Intent {
            val splash = Robolectric.buildActivity(SplashActivity::class.java, intent.setClass(app, SplashActivity::class.java)).setup().get()
            until { shadowOf(splash).peekNextStartedActivity() != null }
            return shadowOf(splash).nextStartedActivity
        }
        // google.message_id is the extra a tapped FCM notification carries, so the splash forwards
        // its destination extra.
        val push = launch(Intent().putExtra("google.message_id", "m-1").putExtra("destination", "favorites"))
        assertEquals("favorites", push.getStringExtra("destination"))

        // The app that opened the link names itself by its package, a referrer with no scheme.
        val link = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vivareal.com.br/venda/rj/rio-de-janeiro/"))
            .putExtra(Intent.EXTRA_REFERRER_NAME, "com.google.android.gm"))
        assertEquals("resultPage", link.getStringExtra("destination"))
        // The parsed filter arrives as a sticky EventBus event after the location is looked up, so
        // the test waits for it. removeStickyEvent also clears it so later tests don't receive it.
        until { EventBus.getDefault().getStickyEvent(DeepLinkedFilter::class.java) != null }
        assertEquals("Rio de Janeiro", EventBus.getDefault().removeStickyEvent(DeepLinkedFilter::class.java).locationId)
    }

    private fun scheme(link: String): Intent {
        val activity = Robolectric.buildActivity(
            DeepLinkVivaRealSchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))
        ).setup().get()
        // Advances the main looper's clock by one second, so tasks the scheme activity posted with
        // a delay run before its started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return shadowOf(activity).nextStartedActivity
    }

    private fun redirect(link: String): Activity {
        val activity = Robolectric.buildActivity(
            EmailLinkRedirectActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))
        ).setup().get()
        // The tracker's answer comes back asynchronously, so this polls up to 100 rounds of 20 ms.
        // After a start is seen, the remaining rounds still idle but no longer sleep.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shadowOf(activity).peekNextStartedActivity() == null) Thread.sleep(20)
        }
        return activity
    }
}
