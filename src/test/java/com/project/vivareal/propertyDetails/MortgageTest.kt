/*
 * Covers the mortgage part of the listing page. One test fetches the rules from a per-test server
 * and checks that the banner for a price opens the matching simulator. The other checks the
 * instalments MortgageRepository computes. The server starts before each test and backend.host
 * points the app at it. Both are undone afterwards so later tests do not reach a stopped server.
 */
package com.project.vivareal.propertyDetails

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.jalderex.core.domain.interactor.mortgage.GetMortgageRulesInteractor
import com.project.vivareal.VivaApplication
import com.project.vivareal.propertyDetails.viewmodel.data.MortgageRepository
import com.project.vivareal.propertyDetails.viewmodel.model.SimulationParams
import com.project.vivareal.propertyDetails.viewmodel.model.SimulationResponse
import com.project.vivareal.stub.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The mortgage banner of the listing page, with the rules from the stand-in, and the simulation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class MortgageTest {

    /**
     * A new server per test instance. start and stop bracket each test, in that order.
     */
    private val server = StandInServer()

    @Before
    fun start() {
        server.start()
        // Set after start, because the URL is known only once the server is listening.
        System.setProperty("backend.host", server.url)
    }

    @After
    fun stop() {
        server.shutdown()
        System.clearProperty("backend.host")
    }

    @Test
    fun bannerOfTheRuleForThePriceOpensItsSimulator() {
        // The interactor is taken from Koin and run to completion on this thread, so the rules
        // exist before the fragment is built.
        val rules = runBlocking {
            KoinJavaComponent.get<GetMortgageRulesInteractor>(GetMortgageRulesInteractor::class.java).execute(true)
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A price of 750000 picks the rule whose simulator URL is checked below. The rules are
        // passed in, so the fragment makes no call of its own.
        val fragment = MortgageFragment.newInstance("2512", 750000.0, rules)
        // commitNow attaches the fragment at once. Idling the main looper then lets the Compose
        // content finish its first composition.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val root = (fragment.view as ComposeView).getChildAt(0) as RootForTest
        // Searches the unmerged semantics tree, so the clickable node is found even if its text is
        // held by a child. The first node that both accepts clicks and shows the button's label is
        // chosen, and its click action is invoked directly.
        root.semanticsOwner.getAllSemanticsNodes(true).first { node ->
            SemanticsActions.OnClick in node.config &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Simular financiamento" }
        }.config[SemanticsActions.OnClick].action!!()

        // The click must start an activity whose data is the chosen rule's simulator URL.
        val opened: Intent = shadowOf(activity).nextStartedActivity
        assertEquals("https://simulador.example.org/premium", opened.dataString)
    }

    @Test
    fun simulationRepaysTheLoanInEqualSharesPlusInterest() {
        var result: SimulationResponse? = null
        // Read as 4 instalments, a 1% rate and 1000 borrowed, the expected results are: principal
        // 1000/4 = 250 each, plus interest on what is still owed. That gives 250+10, then 250+7.5
        // on 750, then 250+5 on 500, then 250+2.5 on 250.
        MortgageRepository().getSimulationResult(SimulationParams(4, 0.01f, 1000f)).subscribe { result = it }
        // Waits up to about 5 seconds (500 rounds of 10 ms), running the main looper each round
        // until the subscriber has stored a result. If it never arrives, result!! fails the test.
        repeat(500) {
            if (result == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        }
        assertEquals(listOf(260f, 257.5f, 255f, 252.5f), result!!.installments)
    }
}
