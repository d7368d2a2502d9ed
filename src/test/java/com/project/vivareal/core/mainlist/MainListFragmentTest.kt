/*
 * Hosts MainListFragment in a bare ListHost activity and runs it against StandInServer. The
 * server's URL goes into the backend.host system property. Before each test, start runs the
 * server, sends RxAndroid's main-thread work to the main looper so that results land only when a
 * test idles it, and clears the saved filter and location suggestions held through Koin. Tests
 * wait for data with awaitListing and read cards through row, which lays out the list at a fixed
 * size. stop undoes each of these steps and unregisters the current fragment from EventBus, so
 * every test must assign fragment.
 */
package com.project.vivareal.core.mainlist

import android.app.DialogFragment
import android.os.Looper
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import com.jalderex.core.domain.interactor.suggestions.ClearLocationSuggestionsInteractor
import com.project.vivareal.VivaApplication
import com.project.vivareal.core.R
import com.project.vivareal.core.adapters.PropertyListAdapter
import com.project.vivareal.core.ui.holders.HeaderViewHolder
import com.project.vivareal.pojos.Property
import com.project.vivareal.stub.StandInServer
import de.greenrobot.event.EventBus
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import com.project.vivareal.core.common.Navigation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The result list tab against the stand-in: the first page as cards, then the sort dialog
 * re-running the search in the order picked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class MainListFragmentTest {

    /**
     * ListHost records each source passed to onFilterClicked; the sort test checks that picking a
     * sort adds none.
     */
    class ListHost : AppCompatActivity(), MainListFragment.MainListFragmentListeners {
        val filterSources = mutableListOf<String>()
        override fun onFilterClicked(source: String) {
            filterSources += source
        }
    }

    /**
     * JUnit creates a new instance for each test method, so each test gets its own server and any
     * listings copied into it.
     */
    private val server = StandInServer()
    private lateinit var fragment: MainListFragment

    @Before
    fun start() {
        server.start()
        // With this handler, AndroidSchedulers.mainThread() posts to the main looper. The paused
        // Robolectric looper runs that work only when a test calls idle.
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
        System.setProperty("backend.host", server.url)
        // Other tests in this JVM may leave a saved filter in the shared store.
        GlobalContext.get().get<SaveFilterParamsInteractor>().execute(FilterParams())
        // A searched location would add the recommendation strip at row 1.
        GlobalContext.get().get<ClearLocationSuggestionsInteractor>().execute()
    }

    @After
    fun stop() {
        // The default bus is shared by the whole JVM. Without this call, the fragment would stay
        // registered after the test ends.
        EventBus.getDefault().unregister(fragment)
        RxAndroidPlugins.reset()
        server.shutdown()
        System.clearProperty("backend.host")
    }

    /**
     * Polls up to 3000 times: it idles the main looper, tests the listed ids against done, and
     * sleeps 10 ms so that the server's response, which arrives off the main thread, can come in.
     * It returns the first id list that satisfies done, through a non-local return from the let
     * block.
     */
    private fun awaitListing(done: (List<String>) -> Boolean): List<String> {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            fragment.propertiesList.map { it.propertyId }.takeIf(done)?.let { return it }
            Thread.sleep(10)
        }
        // fail throws, so the throw below is never reached; it only lets the function end without
        // returning a list.
        fail("list never settled: ${fragment.propertiesList.map { it.propertyId }}")
        throw IllegalStateException()
    }

    /**
     * Measures and lays out the list at exactly 1080x4000 on every call, so holders are bound for
     * the visible positions. The !! throws when the asked position has no bound holder. Position 0
     * is the header, and the cards begin at 1.
     */
    private fun row(position: Int): View {
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 4000)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun open(): ListHost {
        val host = Robolectric.buildActivity(ListHost::class.java).setup().get()
        fragment = MainListFragment()
        // commitNow adds the fragment synchronously, so its view exists when open returns. Its
        // data still needs awaitListing.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host
    }

    @Test
    fun showsTheFirstPageAndReloadsItInTheSortPicked() {
        val host = open()

        // A search that names no business lists the sales, each priced.
        assertEquals(listOf("1", "3", "4", "6", "7", "9"), awaitListing { it.size == 6 })
        assertEquals("6 imóveis encontrados", row(0).findViewById<TextView>(R.id.list_header_count).text.toString())
        assertEquals("Apartment in Copacabana", row(1).findViewById<TextView>(R.id.property_card_title).text.toString())
        // These are the prices of the first five cards in list order, listings 1, 3, 4, 6 and 7.
        assertEquals(listOf("R$ 850.000", "R$ 620.000", "R$ 990.000", "R$ 2.100.000", "R$ 1.750.000"),
            (1..5).map { row(it).findViewById<TextView>(R.id.property_card_price).text.toString() })
        // A card opens its listing page.
        row(1).performClick()
        val page = shadowOf(host).nextStartedActivity
        assertEquals(Navigation.ACTION_PDP, page.action)
        assertEquals("1", page.getParcelableExtra<Property>(Navigation.EXTRA_PROPERTY)!!.propertyId)

        row(0).findViewById<View>(R.id.list_header_sort).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sort dialog is a framework android.app.DialogFragment, so it is found through
        // host.fragmentManager, not supportFragmentManager. The idle above lets it be added before
        // this lookup.
        val dialog = (host.fragmentManager.findFragmentByTag(HeaderViewHolder.SORT_DIALOG_TAG) as DialogFragment).dialog!!
        dialog.findViewById<RadioGroup>(R.id.dialog_sort_group).check(R.id.dialog_sort_radio_button_higher_price)
        dialog.findViewById<View>(R.id.dialog_sort_btn_ok).performClick()

        // The old list stays until the reload lands, so the wait is for "6" to come first. With
        // the prices above, descending order gives 6 (2.100.000), 7 (1.750.000), 4 (990.000), 1
        // (850.000) and 3 (620.000), with 9 after them.
        assertEquals(listOf("6", "7", "4", "1", "3", "9"), awaitListing { it.firstOrNull() == "6" })
        // Row 1 now holds listing 6; the expected title is the same text that listing 1 showed
        // before.
        assertEquals("Apartment in Copacabana", row(1).findViewById<TextView>(R.id.property_card_title).text.toString())
        // Sorting goes through the dialog only and never calls the host's onFilterClicked.
        assertTrue(host.filterSources.isEmpty())
    }

    @Test
    fun scrollingToTheEndOfAPageLoadsTheNextOne() {
        (10..40).forEach { server.copyListing("1", "$it") }
        open()
        awaitListing { it.size == 35 }
        // Laying the rows out first gives scrollBy laid-out content to move through.
        row(0)
        fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view).scrollBy(0, 100000)
        assertEquals(listOf("39", "40"), awaitListing { it.size == 37 }.drop(35))

        // With the nearby count, the header and the filter card above them, the last listing
        // keeps its row and the nearby card follows it.
        val adapter = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as PropertyListAdapter
        adapter.setMixCount(3)
        // Listing 40 is the 37th listing, so position 38 means two rows sit ahead of the listings.
        assertEquals("40", adapter.getItem(38)!!.propertyId)
    }

    @Test
    fun thePromotionHeaderOpensTheListingsOnPromotion() {
        // Saving a RENTAL filter before open makes the first search list three listings, with the
        // promotion header at row 1.
        GlobalContext.get().get<SaveFilterParamsInteractor>().execute(FilterParams.Builder("RENTAL").build())
        val host = open()
        awaitListing { it.size == 3 }
        assertEquals("1 imóvel em promoção", row(1).findViewById<TextView>(R.id.promotion_header_count).text.toString())
        row(1).performClick()
        val promotion = shadowOf(host).nextStartedActivity
        assertEquals(Navigation.ACTION_PROMOTION, promotion.action)
        // Only listing 8 is passed to the promotion screen.
        assertEquals(listOf("8"), promotion.getParcelableArrayListExtra<Property>(Navigation.EXTRA_PROMOTION_PROPERTIES)!!.map { it.propertyId })
    }

    @Test
    fun favouriteWhileLoggedOutAsksForTheLogin() {
        val host = open()
        awaitListing { it.size == 6 }
        row(1).findViewById<View>(R.id.property_card_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val login = shadowOf(host).nextStartedActivityForResult
        assertEquals("com.project.vivareal.LOGIN", login.intent.action)
        // The login screen is started for a result and carries the clicked card's property under
        // extra_property.
        assertEquals(5101, login.requestCode)
        assertEquals("1", login.intent.getParcelableExtra<Property>("extra_property")!!.propertyId)
    }

    @Test
    fun theLoginDialogShownWhenTheScreenIsRecreatedClosesInsteadOfCrashing() {
        // With this remote config default set to true, the logged-out favourite click shows the
        // fragment tagged loginNeededAlertDialog.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(MainListViewModel.REMOTE_CONFIG_FAVORITE_LOGIN_DIALOG_ENABLED to true))
        // The controller is kept because this test recreates the activity, which open does not
        // allow.
        val controller = Robolectric.buildActivity(ListHost::class.java).setup()
        fragment = MainListFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        awaitListing { it.size == 6 }
        row(1).findViewById<View>(R.id.property_card_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(controller.get().supportFragmentManager.findFragmentByTag("loginNeededAlertDialog"))

        // Recreation makes a new fragment instance. The old one is unregistered here, and the
        // field is pointed at the new one below, so stop unregisters the right one.
        EventBus.getDefault().unregister(fragment)
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        fragment = controller.get().supportFragmentManager.fragments.filterIsInstance<MainListFragment>().single()
        // After recreation and an idle, no fragment with the dialog's tag may remain.
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("loginNeededAlertDialog"))
    }

    @Test
    fun aSearchThatCannotReachTheServerShowsTheError() {
        // With the server down, the search cannot connect. awaitListing only watches the list, so
        // this test polls the error view itself, with the same 3000 rounds of 10 ms.
        server.shutdown()
        open()
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (fragment.requireView().findViewById<View>(R.id.search_error).visibility == View.VISIBLE) {
                assertEquals(fragment.getString(R.string.no_internet),
                    fragment.requireView().findViewById<TextView>(R.id.textError).text.toString())
                return
            }
            Thread.sleep(10)
        }
        fail("no error view")
    }
}
