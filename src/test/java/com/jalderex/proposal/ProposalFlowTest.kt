/*
 * Runs the proposal feature two ways. The first test drives real activities under Robolectric
 * through their Compose semantics nodes, going from the listing page to ProposalActivity and then
 * to ProposalListActivity by replaying each intent the previous screen started, and waits with
 * until from StandInAppTest. The second builds ProposalViewModel directly with inline fakes and an
 * Unconfined dispatcher, so sendProposal has finished before the asserts run. The private helpers
 * find an activity's Compose root, list its semantics nodes and click a node by its exact text, so
 * every step depends on the on-screen labels matching character for character.
 */
package com.jalderex.proposal

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalderex.R
import com.jalderex.core.domain.entity.negotiation.CounterOfferNegotiationBody
import com.jalderex.core.domain.entity.negotiation.NegotiationBodyCancelation
import com.jalderex.core.domain.entity.negotiation.NegotiationBodyCreation
import com.jalderex.core.domain.entity.negotiation.NegotiationParams
import com.jalderex.core.domain.entity.negotiation.NegotiationResponse
import com.jalderex.core.domain.interactor.negotiation.CreateNegotiationInteractor
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository
import com.jalderex.proposal.domain.ProposalAnalyticsRepository
import com.jalderex.proposal.domain.ProposalNavigationProvider
import com.jalderex.proposal.model.ListingDetail
import com.jalderex.proposal.model.Negotiation
import com.jalderex.proposal.model.OfferProposal
import com.jalderex.proposal.model.PageSource
import com.jalderex.proposal.model.ProposalInfo
import com.jalderex.proposal.model.ProposalState
import com.jalderex.proposal.model.TenantInfoData
import com.jalderex.rentalsscheduler.domain.UserPreferencesRepository
import com.jalderex.rentalsscheduler.models.UserInfo
import com.jalderex.rentalsscheduler.utils.CoroutineContextProvider
import com.project.vivareal.VivaApplication
import com.project.vivareal.account.StandInAppTest
import com.project.vivareal.core.common.Navigation
import com.project.vivareal.pojos.Property
import com.project.vivareal.propertyDetails.PropertyDetailsActivity
import com.project.vivareal.propertyDetails.rentalsscheduler.ProposalListActivity
import com.project.vivareal.propertyDetails.rentalsscheduler.ProposalRepositoryImpl
import com.squareup.picasso.PicassoProvider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The proposal from a rental's listing page (changes asked for, then one send), followed on the proposal list, against the stand-in backend; then a reply without an id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class ProposalFlowTest : StandInAppTest() {

    @Test
    fun sendsAProposalFromTheListingPageAndFollowsIt() {
        // The user is signed in before the listing page is built, so the page starts with a
        // logged-in account.
        signIn()
        // Robolectric does not start content providers by itself, so PicassoProvider is registered
        // here so that image loading on the listing page can start.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val page = Robolectric.buildActivity(PropertyDetailsActivity::class.java,
            Navigation.navPDP(Property().apply { propertyId = "2" }, "test")).setup().get()
        // The lambda looks the view up again on every call and returns null until the ComposeView
        // is visible and holds its Compose child, so it can be polled while the page is still
        // loading.
        val card = { page.findViewById<ComposeView?>(R.id.cv_rental_scheduler_button)?.takeIf { it.visibility == View.VISIBLE && it.childCount > 0 } }
        // The comparison with true turns a null from any missing view into false, so until keeps
        // polling instead of failing.
        until { card()?.getChildAt(0)?.nodes()?.any { it.has("Fazer proposta") } == true }
        card()!!.getChildAt(0).click("Fazer proposta")

        // nextStartedActivity takes the intent that the click recorded on the page's shadow, and
        // building ProposalActivity from it replays the navigation.
        val proposal = Robolectric.buildActivity(ProposalActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val form = { proposal.root() }
        // The form is ready once it has at least three nodes that accept text, and the zip below
        // depends on that count.
        until { form().nodes().count { SemanticsActions.SetText in it.config } >= 3 }
        // zip pairs the text fields in semantics tree order with name, CPF and phone. The first
        // three editable nodes must therefore appear in that order, and any extra fields stay
        // empty.
        form().nodes().filter { SemanticsActions.SetText in it.config }.zip(listOf("Ana Souza", "52998224725", "11987654321"))
            .forEach { (field, text) -> field.config[SemanticsActions.SetText].action!!(AnnotatedString(text)) }
        form().click("Vou morar sozinho")
        form().click("Pedir mudanças no imóvel")
        form().click("Concluir")
        // One press sends, though no field lost focus.
        form().click("Enviar proposta")
        // The follow-up button shows only after the send has finished, so this line waits for the
        // backend round trip.
        until { form().nodes().any { it.has("Acompanhar proposta") } }
        // The completion event must already be logged by the time the success screen shows.
        assertTrue(FirebaseAnalytics.getInstance(app).loggedEvents.any { it.name == "proposal_completed" })

        form().click("Acompanhar proposta")
        val list = Robolectric.buildActivity(ProposalListActivity::class.java, shadowOf(proposal).nextStartedActivity).setup().get()
        // FOLLOWED accepts any proposal number and amount, so the list only has to show a proposal
        // that is still under review.
        until { list.root().nodes().any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.matches(FOLLOWED) } } }

        // Back on the listing, the proposal opens as sent.
        val again = Robolectric.buildActivity(ProposalActivity::class.java, proposal.intent).setup().get()
        // Reusing proposal.intent reopens the same listing. This check reads the plain Text
        // property rather than has(), because the message is not clickable.
        until { again.root().nodes().any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Você já enviou uma proposta para este imóvel" } } }
    }

    @Test
    fun aReplyWithoutAnIdFailsTheProposal() {
        // Records each analytics call in order, so the last assert also proves that no completed
        // event fired.
        val events = mutableListOf<String>()
        val backend = object : NegotiationRepository {
            // A null result is the reply with no negotiation id. The remaining repository methods
            // return empty values and are not reached by this send.
            override suspend fun createNegotiation(creation: NegotiationBodyCreation): Long? = null
            override suspend fun fetchAllNegotiation(accountId: String) = NegotiationResponse(emptyList(), 0)
            override suspend fun fetchNegotiation(negotiationParams: NegotiationParams) = NegotiationResponse(emptyList(), 0)
            override suspend fun cancelNegotiation(accountId: String, cancelation: NegotiationBodyCancelation): Long? = null
            override suspend fun counterOfferNegotiation(accountId: String, body: CounterOfferNegotiationBody): Long? = null
            override suspend fun acceptCounterOfferNegotiation(zapId: String, negotiationId: String): Long? = null
        }
        // The ViewModel is wired with no-op navigation and a user who counts as logged in, so only
        // the create call and the analytics calls affect the result.
        val vm = ProposalViewModel(
            ProposalRepositoryImpl(CreateNegotiationInteractor(backend)),
            object : ProposalNavigationProvider {
                override fun navigateToViewProposal(negotiationId: Long, context: Context) = Unit
            },
            object : UserPreferencesRepository {
                override fun getUserInfo() = UserInfo("", "", "", false)
                override fun isLogged() = true
                override fun saveUserInfo(user: UserInfo) = Unit
            },
            object : CoroutineContextProvider() { override fun getContext() = Dispatchers.Unconfined },
            object : ProposalAnalyticsRepository {
                override fun proposalCompleted(pageSource: PageSource, negotiation: Negotiation) { events.add("completed ${negotiation.id}") }
                override fun customizeProposalStarted() = Unit
                override fun proposalFailed(message: String?) { events.add("failed $message") }
            }
        )
        // With Dispatchers.Unconfined the coroutine runs on this thread, and because none of the
        // fakes suspend, the final state is already set when sendProposal returns.
        vm.sendProposal(ListingDetail("L1", "ext-1", "adv-1", "VIVAREAL", "ZAP", 2500), ProposalInfo(OfferProposal(2500, ""), TenantInfoData()))
        assertEquals(ProposalState.Error, vm.proposalState.value)
        // Both the exact failure message and the absence of any other event are checked.
        assertEquals(listOf("failed No negotiation id in the reply"), events)
    }

    /**
     * Takes the first child of the content view's first ViewGroup as the Compose host. The cast
     * throws if the layout nests differently.
     */
    private fun android.app.Activity.root(): View =
        (findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0)

    /**
     * The view must be the Compose owner itself, or the cast to RootForTest fails. Passing true
     * returns the merged nodes, where a button's label sits on the clickable node.
     */
    private fun View.nodes(): List<SemanticsNode> = (this as RootForTest).semanticsOwner.getAllSemanticsNodes(true)

    /**
     * A node matches only if it is clickable and one of its texts equals the label exactly, so
     * plain text with the same words is ignored.
     */
    private fun SemanticsNode.has(text: String) =
        SemanticsActions.OnClick in config && config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }

    private fun View.click(text: String) {
        // first throws if no matching node exists, which fails the test at the missing label.
        nodes().first { it.has(text) }.config[SemanticsActions.OnClick].action!!()
        // Idling the looper once lets the click's effects run before the caller looks at the
        // screen again.
        until { true }
    }

    private companion object {
        /**
         * Matches a line such as "Proposta 7: R$ 2500, em análise", with any digits in both number
         * places.
         */
        val FOLLOWED = Regex("Proposta \\d+: R\\$ \\d+, em análise")
    }
}
