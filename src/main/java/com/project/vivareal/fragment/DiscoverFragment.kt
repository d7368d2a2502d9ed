/*
 * Shows property recommendations below a header, driven by a view model whose LiveData states
 * switch between a loading indicator, the list, and an error that is recorded and hides both.
 * onViewCreated starts observing and refreshes user state, and onResume tracks the screen,
 * refreshes the user and reloads recommendations. The user taken from OnUserDataRefreshed decides
 * the header's logged-in flag and name when the list is built. Rendering sends one RENDERED
 * analytics event per recommendation, and a scroll listener sends VIEWED events once per list
 * index, remembered in a map held by the fragment instance.
 */
package com.project.vivareal.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.project.vivareal.R
import com.project.vivareal.adapter.DiscoverHeaderAdapter
import com.project.vivareal.adapter.DiscoverPropertyAdapter
import com.project.vivareal.analytics.Analytics
import com.project.vivareal.core.adapters.main.MainTabListener
import com.project.vivareal.core.common.ErrorHandler
import com.project.vivareal.core.common.IAnalyticsManager
import com.project.vivareal.core.controllers.UserController
import com.project.vivareal.core.enums.Screen
import com.project.vivareal.core.ext.analytics.sendShowcaseRenderedEvent
import com.project.vivareal.core.ext.getLegacyBusinessId
import com.project.vivareal.core.ui.fragments.BaseFragment
import com.project.vivareal.legacyAnalytics.AnalyticsManager
import com.project.vivareal.login.LoginActivity
import com.project.vivareal.pojos.User
import com.project.vivareal.recommendations.domain.entity.DiscoverRecommendation
import com.project.vivareal.viewmodel.discover.DiscoverViewModel
import com.project.vivareal.viewmodel.discover.states.DiscoverViewState
import org.koin.android.ext.android.inject

class DiscoverFragment : BaseFragment(),
    MainTabListener {

    /**
     * Set only from OnUserDataRefreshed states and read when the header adapter is built, so a
     * header built before that state arrives treats the user as logged out with an empty name.
     */
    var user: User? = null

    /**
     * Keys are indices into the rendered recommendation list (adapter position minus header
     * items); an entry means VIEWED was already sent for that index.
     */
    private val viewedRecommendations: MutableMap<Int, DiscoverRecommendation> = mutableMapOf()
    private val discoverViewModel: DiscoverViewModel by inject()
    private val analyticsManager: IAnalyticsManager by lazy { AnalyticsManager.getInstance() }
    val analytics: Analytics by inject()
    private val userController: UserController by inject()
    private val loadFilterParamsInteractor: LoadFilterParamsInteractor by inject()

    /**
     * Looked up on each read, so they follow a recreated view; null while there is no view.
     */
    private val recommendationsList get() = view?.findViewById<RecyclerView>(R.id.rv_recommendations)
    private val loadingView get() = view?.findViewById<ProgressBar>(R.id.pb_discover)

    override fun getLayout() = R.layout.fragment_discover

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner so updates stop with the view, the same span in which the
        // view lookups above return non-null.
        discoverViewModel.state.observe(viewLifecycleOwner, Observer {
            handleViewState(it)
        })

        discoverViewModel.refreshUserState()
    }

    private fun handleViewState(state: DiscoverViewState) {
        // Only OnUserDataRefreshed leaves the views untouched; it just stores the user for the
        // next header.
        when (state) {
            is DiscoverViewState.OnRecommendationsFounded -> {
                handleRecommendationsFounded(state)
            }
            is DiscoverViewState.OnRecommendationsFetchError -> {
                handleFetchError(state)
            }
            is DiscoverViewState.OnRecommendationsLoading -> {
                showLoading()
            }
            is DiscoverViewState.OnUserDataRefreshed -> {
                this.user = state.user
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including on return from the login screen, so recommendations are
        // requested again each time.
        with(discoverViewModel) {
            trackScreenView()
            refreshUserState()
            loadRecommendations()
        }
    }

    /**
     * Only refreshes the stored user; the header reflects it the next time the list is built.
     */
    fun onLogoutClicked() {
        discoverViewModel.refreshUserState()
    }

    /**
     * Two separate calls: one on a freshly fetched AnalyticsManager instance with the controller's
     * current user, one on the lazily held field.
     */
    override fun trackOpenFragmentEvent() {
        AnalyticsManager.getInstance().userOpenDiscoverList(userController.getUser())
        analyticsManager.discoverTabClicked()
    }

    /**
     * Reloads recommendations without the screen tracking or user refresh that onResume also does.
     */
    fun refresh() {
        discoverViewModel.loadRecommendations()
    }

    private fun handleFetchError(fetchError: DiscoverViewState.OnRecommendationsFetchError) {
        // Hides both the spinner and the list; this method shows nothing in their place.
        setLoadingVisible(false)
        setListVisible(false)
        ErrorHandler.recordException(fetchError.err)
    }

    private fun setLoadingVisible(visible: Boolean) {
        loadingView?.isVisible = visible
    }

    private fun setListVisible(visible: Boolean) {
        recommendationsList?.isVisible = visible
    }

    private fun showLoading() {
        setLoadingVisible(true)
        setListVisible(false)
    }

    private fun handleRecommendationsFounded(founded: DiscoverViewState.OnRecommendationsFounded) {
        renderRecommendations(founded.recommendations)
    }

    private fun renderRecommendations(list: List<DiscoverRecommendation>) {
        setupSimilarPropertiesList(list)

        // map is used only for its side effect: one RENDERED event per recommendation, sent after
        // the list is set up.
        list.map {
            sendRecommendationEvent(it, listOf("RENDERED"))
        }
    }

    private fun sendRecommendationEvent(recommendation: DiscoverRecommendation, actions: List<String>) {
        // Sends the recommendation's recommender and version with the Discover screen value, all
        // its property ids and the given actions; the property count fills two argument slots.
        analytics.sendShowcaseRenderedEvent(
            recommendation.recommender,
            recommendation.version,
            Screen.DISCOVER.value,
            null,
            recommendation.properties.map { property ->
                property.propertyId
            },
            actions,
            recommendation.properties.size,
            1,
            recommendation.properties.size,
            1
        )
    }

    private fun setupSimilarPropertiesList(list: List<DiscoverRecommendation>) {
        // A detached fragment has no context, so nothing is shown, hidden or sent and the loading
        // state stays as it was.
        val ctx = context ?: return

        setLoadingVisible(false)
        setListVisible(true)

        // The business id comes from the stored filter params and is handed to the property
        // adapter.
        val filterParams = loadFilterParamsInteractor.execute()
        val businessId = filterParams.getLegacyBusinessId()
        val recommendationsAdapter = DiscoverPropertyAdapter(
            list,
            businessId
        )
        val manager = LinearLayoutManager(ctx)
        val discoverHeaderAdapter = createHeaderAdapter(ctx)

        recommendationsList?.run {
            layoutManager = manager
            // ConcatAdapter lists the header's items first, so adapter positions count the header
            // before any recommendation.
            adapter = ConcatAdapter(discoverHeaderAdapter, recommendationsAdapter)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL))
            // Sends a VIEWED event once for each recommendation scrolled into view
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // A negative first visible adapter position (no position, e.g. an empty
                    // list) stops the check before any index is derived.
                    val firstPosition = manager.findFirstVisibleItemPosition()
                    if (firstPosition < 0) return

                    // Example: with one header item and first visible position 3, index 2 is
                    // checked; while the header itself is first visible the index is negative and
                    // nothing is sent.
                    val position = firstPosition - discoverHeaderAdapter.itemCount
                    // Only the first visible item is checked per scroll callback, and only while
                    // the fragment's menu visibility is on.
                    if (!viewedRecommendations.containsKey(position) && isMenuVisible && position >= 0) {
                        val recommendation = list[position]
                        sendRecommendationEvent(recommendation, listOf("VIEWED"))
                        viewedRecommendations[position] = recommendation
                    }
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result, whatever its request code, refreshes the user state.
        super.onActivityResult(requestCode, resultCode, data)
        discoverViewModel.refreshUserState()
    }

    private fun createHeaderAdapter(ctx: Context): DiscoverHeaderAdapter {
        val isUserLogged = userController.isUserLogged()
        // Logged in needs both a non-anonymous user and the controller reporting a login; a null
        // user counts as logged out.
        val isLoggedIn = user?.isAnonymous == false && isUserLogged
        val userName = user?.name ?: ""

        return DiscoverHeaderAdapter(
            ctx,
            isLoggedIn,
            userName,
            { openLoginScreen() }
        )
    }

    private fun openLoginScreen() {
        // Started from the hosting activity rather than the fragment, so the result is delivered
        // to the activity with request code 5101.
        Intent(context, LoginActivity::class.java).also { intent ->
            intent.putExtra(
                "request_code",
                1
            )

            activity?.startActivityForResult(intent, 5101)
        }
    }
}
