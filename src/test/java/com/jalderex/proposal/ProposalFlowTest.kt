package com.jalderex.proposal

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.jalderex.core.domain.entity.negotiation.CounterOfferNegotiationBody
import com.jalderex.core.domain.entity.negotiation.NegotiationBodyCancelation
import com.jalderex.core.domain.entity.negotiation.NegotiationBodyCreation
import com.jalderex.core.domain.entity.negotiation.NegotiationParams
import com.jalderex.core.domain.entity.negotiation.NegotiationResponse
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository
import com.jalderex.proposal.domain.ProposalAnalyticsRepository
import com.jalderex.proposal.domain.ProposalNavigationProvider
import com.jalderex.proposal.domain.ProposalRepository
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
import com.project.vivareal.propertyDetails.rentalsscheduler.TransactionComposableResourceProviderImpl
import com.project.vivareal.propertyDetails.rentalsscheduler.rentalsSchedulerModule
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The proposal form through the app's widgets and repository, over an in-memory negotiation backend. */
@RunWith(RobolectricTestRunner::class)
class ProposalFlowTest {

    private val created = mutableListOf<NegotiationBodyCreation>()
    private val followed = mutableListOf<Long>()
    private val events = mutableListOf<String>()
    private var saved: UserInfo? = null
    private var reply: Long? = 41

    private val backend = object : NegotiationRepository {
        override suspend fun createNegotiation(creation: NegotiationBodyCreation): Long? = reply.also { created.add(creation) }
        override suspend fun fetchAllNegotiation(accountId: String) = NegotiationResponse(emptyList(), 0)
        override suspend fun fetchNegotiation(negotiationParams: NegotiationParams) = NegotiationResponse(emptyList(), 0)
        override suspend fun cancelNegotiation(accountId: String, cancelation: NegotiationBodyCancelation): Long? = null
        override suspend fun counterOfferNegotiation(accountId: String, body: CounterOfferNegotiationBody): Long? = null
        override suspend fun acceptCounterOfferNegotiation(zapId: String, negotiationId: String): Long? = null
    }

    private val listing = ListingDetail("L1", "ext-1", "adv-1", "VIVAREAL", "ZAP", 2500)

    @Before
    fun start() {
        startKoin { modules(rentalsSchedulerModule, module { single<NegotiationRepository> { backend } }) }
    }

    @After
    fun stop() = stopKoin()

    private fun viewModel() = ProposalViewModel(
        get(ProposalRepository::class.java),
        object : ProposalNavigationProvider {
            override fun navigateToViewProposal(negotiationId: Long, context: Context) { followed.add(negotiationId) }
        },
        object : UserPreferencesRepository {
            override fun getUserInfo() = saved!!
            override fun isLogged() = true
            override fun saveUserInfo(user: UserInfo) { saved = user }
        },
        object : CoroutineContextProvider() { override fun getContext() = Dispatchers.Unconfined },
        object : ProposalAnalyticsRepository {
            override fun proposalCompleted(pageSource: PageSource, negotiation: Negotiation) { events.add("completed ${negotiation.id}") }
            override fun customizeProposalStarted() { events.add("customize") }
            override fun proposalFailed(message: String?) { events.add("failed $message") }
        }
    )

    @Test
    fun sendsAProposalAndFollowsIt() {
        val vm = viewModel()
        vm.initProposalFlow(null, UserInfo("11987654321", "52998224725", "ana@test.com", true))
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        host.setContent { ProposalScreen(vm, listing, TransactionComposableResourceProviderImpl()) {} }
        idle()

        host.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Ana Souza"))
        host.click("Enviar proposta")
        assertTrue(created.isEmpty())

        host.click("ALONE")
        host.click("Enviar proposta")
        assertEquals(1, created.size)
        val sent = created[0]
        assertEquals("Ana Souza", sent.contact.name)
        assertEquals("52998224725", sent.contact.document)
        assertEquals("ana@test.com", sent.contact.email)
        assertEquals("ALONE", sent.tenantInfo.liveWith)
        assertEquals(1L, sent.tenantInfo.adults)
        assertEquals(2500L, sent.offer.value)
        assertEquals("52998224725", saved!!.cpf)
        assertEquals(listOf("completed 41"), events)

        host.click("Acompanhar proposta")
        assertEquals(listOf(41L), followed)
    }

    @Test
    fun aReplyWithoutAnIdFailsTheProposal() {
        reply = null
        val vm = viewModel()
        vm.sendProposal(listing, ProposalInfo(OfferProposal(2500, ""), TenantInfoData()))
        assertEquals(ProposalState.Error, vm.proposalState.value)
        assertEquals(listOf("failed No negotiation id in the reply"), events)
    }

    private fun ComponentActivity.nodes(): List<SemanticsNode> =
        ((findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest)
            .semanticsOwner.getAllSemanticsNodes(true)

    private fun ComponentActivity.click(text: String) {
        nodes().first { node ->
            SemanticsActions.OnClick in node.config &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}
