/*
 * Plays the similar-listings game in three ways: from an explicit list of suggestions, from the
 * similar-listings deep link, and as the step that follows a sent lead. The game shows each
 * listing in a PropertyDetailsFragment inside its fragment container, and the tests read the shown
 * listing id from there. The last test also swaps the Play review factory for a shadow, so the
 * in-app review flow can finish and log its analytics event.
 */
package com.project.vivareal.propertyDetails

import android.content.Context
import android.content.Intent
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.project.vivareal.core.common.SystemPreferences
import com.project.vivareal.util.deeplinking.Router
import org.koin.java.KoinJavaComponent
import com.project.vivareal.account.StandInAppTest
import com.project.vivareal.VivaApplication
import com.project.vivareal.pojos.Property
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The similar-listings game: one listing page per suggestion; a lead asks for the form, a dismiss
 * shows the next one, and the last dismiss ends the game.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class SimilarGameTest : StandInAppTest() {

    @Before
    fun setUp() {
        // What the host does for the provider in the manifest: it hands Picasso the context.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @Test
    fun playsTheSuggestionsToTheEnd() {
        val suggestions = arrayListOf(Property().apply { propertyId = "2" }, Property().apply { propertyId = "3" })
        val intent = Intent(RuntimeEnvironment.getApplication(), SimilarPropertiesGameActivity::class.java)
            .putExtra("PropertyId", "1")
            .putParcelableArrayListExtra("propertyList", suggestions)
        // Listing "1" is the one the game started from. The two suggestions are what it should
        // play, in order.
        val game = Robolectric.buildActivity(SimilarPropertiesGameActivity::class.java, intent).setup().get()
        // The first fragment is added asynchronously, so the looper runs before the container is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // A hard cast, so the test fails at once if the container holds anything other than a
        // listing page.
        fun shown() = (game.supportFragmentManager.findFragmentById(R.id.fragment_container) as PropertyDetailsFragment).property!!.propertyId
        assertEquals("2", shown())

        // No saved contact yet: the lead asks for the form.
        game.onTextViewSimilarSendLeadClicked(null)
        assertEquals(LeadFormActivity::class.java.name, shadowOf(game).nextStartedActivity.component!!.className)

        // Dismissing swaps in the next suggestion. The looper must run before the container shows
        // listing "3".
        game.onTextViewGameDismissPropertyClicked(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("3", shown())
        assertFalse(game.isFinishing)

        // The second dismiss has no suggestion left, so the activity finishes straight away and
        // needs no looper run.
        game.onTextViewGameDismissPropertyClicked(null)
        assertTrue(game.isFinishing)
    }

    /** Hands InAppReview the Play review library's own fake manager: no Play Store runs here. */
    @Implements(ReviewManagerFactory::class)
    class PlayStoreFake {
        companion object {
            @JvmStatic
            @Implementation
            fun create(context: Context): ReviewManager = FakeReviewManager(context)
        }
    }

    /**
     * A safe cast: it returns null while the container is empty, so it can serve as an until
     * condition.
     */
    private fun shownBy(game: SimilarPropertiesGameActivity): String? =
        (game.supportFragmentManager.findFragmentById(R.id.fragment_container) as? PropertyDetailsFragment)?.property?.propertyId

    @Test
    fun similarListingsDeepLinkPlaysTheListingsSimilarOnes() {
        // Router turns the deep-link parameters into a list of intents. The last one is the game
        // for listing "1".
        val intent = Router(app).resolveIntentsAndStart(mapOf("destination" to "similarListings", "id" to "1"), false).last()
        val game = Robolectric.buildActivity(SimilarPropertiesGameActivity::class.java, intent).setup().get()
        until { shownBy(game) != null }
        // Nothing is passed in, so the game loads listing "1"'s similar listings itself. The first
        // one the server returns is "3".
        assertEquals("3", shownBy(game))
        assertFalse(game.isFinishing)
    }

    @Test
    @Config(shadows = [PlayStoreFake::class], instrumentedPackages = ["com.google.android.play.core.review"])
    fun aSentLeadOpensTheGameOfTheListingsSimilarOnesWhichAsksForTheInAppReview() {
        // Turns on the remote-config flag that lets the game ask for the in-app review.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("user_show_inapp_review" to true))
        KoinJavaComponent.get<SystemPreferences>(SystemPreferences::class.java).saveLocalUserConsent(true)
        // Unlike the lead-form test in ListingPageTest, EXTRA_FIND_SIMILAR is not set here. After
        // a successful send, the form goes on to the game.
        val form = Robolectric.buildActivity(LeadFormActivity::class.java, Intent(app, LeadFormActivity::class.java)
            .putExtra("LeadDispatcherActivity.Property", Property().apply { propertyId = "1"; businessId = "VENTA" })).setup().get()
        form.findViewById<EditText>(R.id.et_name).setText("Ana")
        form.findViewById<EditText>(R.id.et_email).setText("ana@example.org")
        form.findViewById<Button>(R.id.lead_form_send).performClick()
        until { form.isFinishing }

        val started = shadowOf(form).nextStartedActivity
        // The started intent is resolved through the package manager, which proves it reaches
        // SimilarPropertiesGameActivity as declared in the manifest.
        assertEquals(SimilarPropertiesGameActivity::class.java.name, app.packageManager.resolveActivity(started, 0)!!.activityInfo.name)
        val game = Robolectric.buildActivity(SimilarPropertiesGameActivity::class.java, started).setup().get()
        until { shownBy(game) != null }
        assertEquals("3", shownBy(game))
        // The review flow finishes asynchronously. This waits up to about 5 seconds, in 10 ms
        // rounds, for the completion event to be logged.
        repeat(500) {
            if (FirebaseAnalytics.getInstance(app).loggedEvents.none { it.name == "InAppReviewFlowCompleted" }) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
            }
        }
        assertTrue(FirebaseAnalytics.getInstance(app).loggedEvents.any { it.name == "InAppReviewFlowCompleted" })
    }
}
