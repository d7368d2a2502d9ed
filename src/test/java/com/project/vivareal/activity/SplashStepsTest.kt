/*
 * Runs the splash activity against saved searches and deep links to check what it prepares for the
 * screens after it. save() stores a sale search whose rules all carry the given unit type, and
 * saved() reads back their unitTypeV3 values. splash() builds the splash and waits until it starts
 * its next screen, which is taken as the end of its work. The deep-link tests build MainActivity
 * from the router's first intent and read the list fragment's results once they load.
 */
package com.project.vivareal.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.project.vivareal.R
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.FilterRule
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import com.jalderex.core.domain.repository.filter.DeeplinkFilterRepository
import com.jalderex.core.domain.repository.unittype.UnitTypeRepository
import com.project.vivareal.VivaApplication
import com.project.vivareal.account.StandInAppTest
import com.project.vivareal.core.common.SystemPreferences
import com.project.vivareal.core.mainlist.MainListFragment
import com.project.vivareal.core.ui.activities.PromotionPropertyListActivity
import com.project.vivareal.util.deeplinking.Router
import de.greenrobot.event.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * What the splash leaves for the screens after it: the saved search after the one-time migrations,
 * and the deep-link filter glossary that a deep-linked result list reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class SplashStepsTest : StandInAppTest() {

    /**
     * Reads the dependency from Koin's global context, the same one the app's screens use.
     */
    private inline fun <reified T : Any> get(): T = KoinJavaComponent.get(T::class.java)

    private fun save(vararg unitTypes: String) = get<SaveFilterParamsInteractor>().execute(FilterParams.Builder("SALE")
        .withFilterRules(unitTypes.map { FilterRule(name = it, unitType = it, usageType = "RESIDENTIAL", unitTypeV3 = it) }).build())

    /**
     * The !! throws if no search was saved, so saved() is only called after save() and the splash.
     */
    private fun saved() = get<LoadFilterParamsInteractor>().execute()!!.filterRules.map { it.unitTypeV3 }

    private fun splash() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Waiting for the next started intent is how these tests know the splash has finished its
        // steps.
        until { shadowOf(splash).nextStartedActivity != null }
    }

    @Test
    fun firstStartReplacesTheOldSearchWithTheFirstUnitTypeOfTheRules() {
        // So the result list shows the apartments only after the first start.
        save("HOME")
        splash()
        // The first start swaps HOME for APARTMENT.
        assertEquals(listOf("APARTMENT"), saved())
    }

    @Test
    fun anUpdateDropsCountryHouseFromTheSavedSearchOnce() {
        // With search locations already marked as migrated, the replacement from the first test
        // doesn't run, which leaves only the country-house step.
        get<SystemPreferences>().setSearchLocationsMigrated()
        save("HOME", "COUNTRY_HOUSE")
        splash()
        // COUNTRY_HOUSE is dropped and HOME is kept.
        assertEquals(listOf("HOME"), saved())
        save("COUNTRY_HOUSE")
        splash()
        // The second splash keeps it, because the drop happens only once.
        assertEquals(listOf("COUNTRY_HOUSE"), saved())
    }

    @Test
    fun aDeepLinkedResultPageReadsItsFiltersThroughTheGlossaryTheSplashLoaded() {
        splash()
        // Both glossaries fill in after the splash starts, so the test waits for both before
        // resolving the link.
        until { get<DeeplinkFilterRepository>().cachedDeeplinkFilterGlossary.isNotEmpty() &&
            get<UnitTypeRepository>().cachedUnitTypeUrlGlossary.isNotEmpty() }
        // The router turns the result-page URL into intents, and the first is the main screen
        // carrying the parsed filters.
        val main: Intent = Router(app).resolveIntentsAndStart(
            mapOf("url" to "https://www.vivareal.com.br/venda/rj/rio-de-janeiro/#quartos=3&tipos=casa_residencial,apartamento_residencial&precoMaximo=1000000"), false).first()
        val list = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
            .supportFragmentManager.fragments.filterIsInstance<MainListFragment>().single()
        until { list.propertiesList.isNotEmpty() }
        EventBus.getDefault().unregister(list)
        // The houses and apartments ("tipos") for sale in Rio de Janeiro with three bedrooms ("quartos") up to R$ 1 million.
        assertEquals(listOf("3"), list.propertiesList.map { it.propertyId })
    }

    @Test
    fun aDeepLinkedRentalPageAndItsPromotionListArePricedByTheirRent() {
        // An empty rule list, so the rental link alone decides the results.
        save()
        val main: Intent = Router(app).resolveIntentsAndStart(mapOf("url" to "https://www.vivareal.com.br/aluguel/sp/sao-paulo/"), false).first()
        val list = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
            .supportFragmentManager.fragments.filterIsInstance<MainListFragment>().single()
        until { list.propertiesList.isNotEmpty() }
        EventBus.getDefault().unregister(list)
        // Laying out at 1080 by 4000 attaches the cards so their price views can be read by child
        // index.
        val rows = list.requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 4000)
        }
        fun prices(rows: RecyclerView) = (0 until rows.childCount)
            .mapNotNull { rows.getChildAt(it).findViewById<TextView>(R.id.property_card_price)?.text?.toString() }
        // The two rentals are priced by their rent, in list order.
        assertEquals(listOf("R$ 5.400", "R$ 4.100"), prices(rows))

        // The header opens the rental on promotion, counted and priced as the list that opened it.
        (0 until rows.childCount).map { rows.getChildAt(it) }.single { it.findViewById<View>(R.id.promotion_header_count) != null }.performClick()
        // The header click records the start of the promotion list, and the test builds that
        // activity from the recorded intent.
        val promotion = Robolectric.buildActivity(PromotionPropertyListActivity::class.java,
            shadowOf(list.requireActivity()).nextStartedActivity).setup().get()
        val promoted = promotion.findViewById<RecyclerView>(R.id.recyclerview).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 4000)
        }
        // Row 0 is the header, counting one promoted rental: the R$ 4.100 one of the two above.
        assertEquals("1 imóvel em promoção", promoted.getChildAt(0).findViewById<TextView>(R.id.promotion_header_count).text.toString())
        assertEquals(listOf("R$ 4.100"), prices(promoted))
    }
}
