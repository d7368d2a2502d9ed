/*
 * Tests how the discover lists are fetched and turned into rows, in two ways. The first test
 * builds DiscoverInteractor over DiscoverRepositoryImpl by hand, with an in-memory data source
 * that records every parameter map it receives. It checks that nothing is fetched before
 * subscription, that each subscription fetches again, and that the rows keep the answer's order
 * and duplicates. The second test resolves the interactor from Koin on top of StandInAppTest's
 * backend and waits for one emission.
 */
package com.project.vivareal.recommendations

import com.project.vivareal.core.net.responses.RecommendationResponse
import com.project.vivareal.pojos.Property
import com.project.vivareal.recommendations.data.datasource.DiscoverCloudDataSource
import com.project.vivareal.recommendations.data.repository.DiscoverRepositoryImpl
import com.project.vivareal.recommendations.domain.DiscoverInteractor
import com.project.vivareal.recommendations.domain.entity.DiscoverResponse
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.project.vivareal.VivaApplication
import com.project.vivareal.account.StandInAppTest

/** The discover lists: what the recommender is asked for, and how its answer becomes rows. */
class DiscoverInteractorTest {

    /**
     * Every params map the fake recommender received, in call order. It stays empty until the
     * Single is subscribed, which the test relies on.
     */
    private val asked = mutableListOf<Map<String, String>>()
    private val dataSource = object : DiscoverCloudDataSource {
        override fun recommenderRealtime(params: Map<String, String>): List<DiscoverResponse> {
            asked.add(params)
            // The first answer has a null recommender and repeats listing a. The second answer has
            // no listings. The test can then check that null becomes "" and that duplicates and
            // empty rows survive.
            return listOf(
                DiscoverResponse(null, "Perto de você", "v2", listOf(rec("a"), rec("b"), rec("a"))),
                DiscoverResponse("similar", "Parecidos", null, emptyList()),
            )
        }
    }

    private fun rec(id: String) = RecommendationResponse.Recommendation(Property().apply { propertyId = id })

    @Before
    fun setUp() {
        // Any main-thread or io scheduler the interactor uses becomes trampoline, which runs the
        // work on the calling thread, so blockingGet returns without a looper. The init handler
        // also covers the first lookup of the main-thread scheduler.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Restores the default schedulers so the trampoline handlers don't leak into later tests
        // in the same JVM.
        RxAndroidPlugins.reset()
        RxJavaPlugins.reset()
    }

    @Test
    fun asksTheRecommenderOncePerSubscriptionAndKeepsListingOrder() {
        val lists = DiscoverInteractor(DiscoverRepositoryImpl(dataSource))
            .execute(listOf(-23.5, -46.6), "cuid-1")

        // Nothing has been fetched yet: execute only builds the Single, and the request happens on
        // subscription.
        assertEquals(emptyList<Map<String, String>>(), asked)
        val rows = lists.blockingGet()
        // The coordinates listOf(-23.5, -46.6) arrive joined as "-23.5,-46.6", and quantity and
        // slots are both 10.
        assertEquals(
            listOf(mapOf("user" to "cuid-1", "quantity" to "10", "location" to "-23.5,-46.6",
                "slots" to "10", "source" to "DISCOVER")),
            asked
        )
        assertEquals(listOf("", "similar"), rows.map { it.recommender })
        assertEquals(listOf("a", "b", "a"), rows[0].properties.map { it.propertyId })
        assertEquals(0, rows[1].properties.size)

        // A second subscription calls the data source again, so no result is cached between
        // subscriptions.
        lists.blockingGet()
        assertEquals(2, asked.size)
    }
}

/** The interactor as Koin wires it, against the stand-in's recommendations API. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class DiscoverInteractorStandInTest : StandInAppTest() {

    @Test
    fun listsOneRowPerRecommenderWithItsListings() {
        val rows = KoinJavaComponent.get<DiscoverInteractor>(DiscoverInteractor::class.java)
            .execute(listOf(-22.9, -43.2), "cuid-1").test()
        until { rows.values().isNotEmpty() }

        // single() also proves that the Single emitted exactly one list. The rows come in the
        // answer's order, each paired with its listing ids.
        assertEquals(listOf("discover-rio-de-janeiro" to listOf("1", "3", "6", "7"), "discover-sao-paulo" to listOf("4"), "discover-campinas" to listOf("9")),
            rows.values().single().map { row -> row.recommender to row.properties.map { it.propertyId } })
    }
}
