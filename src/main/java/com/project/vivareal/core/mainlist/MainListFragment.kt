/*
 * Shows the paged property search results in a RecyclerView and reacts to the ResultPageState
 * values that MainListViewModel emits. loadProperties picks one of three request routes (map
 * filters, POI deep link or generic deep link), and handleResultPageState sends each state to the
 * loading indicator, the error or blank views, page appending, recommendations, favorite dialogs,
 * login, instant-app redirect or the privacy consent dialog. The pageNumber counter is shared by
 * these steps: newSearch resets it, each loaded page increments it, and onSaveInstanceState stores
 * it with the listing counts while the list itself goes to CacheRepository for restoring in
 * onViewCreated. PaginationScrollListener asks for the next page near the bottom, and EventBus
 * events (refresh, sort, save, remove) registered in onResume start a new search or redraw
 * favorites.
 */
package com.project.vivareal.core.mainlist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.instantapps.InstantApps
import com.jalderex.core.domain.entity.filters.FilterUrl
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.project.vivareal.core.enums.BusinessType
import com.project.vivareal.analytics.Analytics
import com.project.vivareal.core.R
import com.project.vivareal.core.adapters.PropertyListAdapter
import com.project.vivareal.core.adapters.main.MainTabListener
import com.project.vivareal.core.common.AnalyticsMapper
import com.project.vivareal.core.common.FavoriteClickListener
import com.project.vivareal.core.common.IAnalyticsManager
import com.project.vivareal.core.common.Navigation
import com.project.vivareal.core.common.SystemPreferences
import com.project.vivareal.core.common.Util
import com.project.vivareal.core.common.events.NewPropertiesPage
import com.project.vivareal.core.common.events.PropertySavedEvent
import com.project.vivareal.core.common.events.RefreshPropertyListEvent
import com.project.vivareal.core.common.events.SortAppliedEvent
import com.project.vivareal.core.data.CacheRepository
import com.project.vivareal.core.enums.ResultPageState
import com.project.vivareal.core.enums.Screen
import com.project.vivareal.core.events.PropertyRemovedEvent
import com.project.vivareal.core.exceptions.NetworkException
import com.project.vivareal.core.exceptions.NoInternetConnectionException
import com.project.vivareal.core.ext.getLegacyBusinessId
import com.project.vivareal.core.ext.getQueryParams
import com.project.vivareal.core.ext.toExpandedResultsAvailableTypes
import com.project.vivareal.core.ext.toExpandedResultsOnPage
import com.project.vivareal.core.ext.toExpandedResultsTiersAvailableTypes
import com.project.vivareal.core.ext.toExpandedResultsTiersOnPage
import com.project.vivareal.core.ext.analytics.sendRankingRenderedEvent
import com.project.vivareal.core.ext.analytics.sendShowcaseRenderedEvent
import com.project.vivareal.core.managers.PrivacyTermConsentManager
import com.project.vivareal.core.ui.fragments.BaseMainFragment
import com.project.vivareal.core.ui.fragments.CustomAlertDialog
import com.project.vivareal.core.ui.holders.PromotionHeaderViewHolder
import com.project.vivareal.pojos.Pagination
import com.project.vivareal.pojos.Property
import com.project.vivareal.pojos.PropertyCount
import de.greenrobot.event.EventBus
import org.koin.android.ext.android.inject

class MainListFragment : BaseMainFragment(), MainTabListener {

    private val systemPreferences: SystemPreferences by inject()
    private val privacyTermConsentManager: PrivacyTermConsentManager by inject()
    private val analyticsManager: IAnalyticsManager by inject()
    val analytics: Analytics by inject()
    private val viewModel: MainListViewModel by inject()
    private val cacheRepository: CacheRepository by inject()
    private val loadFilterParamsInteractor: LoadFilterParamsInteractor by inject()

    /**
     * Created in onCreate only when an activity exists; every use is null-safe, so without it list
     * calls do nothing.
     */
    private var adapter: PropertyListAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Number of pages already shown; while it is 0 the next successful response replaces the list
     * instead of appending to it.
     */
    private var pageNumber = 0
    private var paginationScrollListener: PaginationScrollListener? = null
    private var listeners: MainListFragmentListeners? = null
    /**
     * Set to true in onCreate and handed to the adapter constructor; nothing in this class sets it
     * back.
     */
    private var isFirstLoad = false
    /**
     * True unless the restored state holds "totalListingsCount"; it feeds the first-load check in
     * onViewCreated and is cleared once a page has been shown.
     */
    private var isInitialLoad = false
    /**
     * Only handleResultPageState writes this, and it stays true only while the latest state is
     * RequestPropertiesLoading; the pagination listener checks it to avoid a second request.
     */
    private var isLoading = false
    /**
     * Set from the "extra_deep_url" argument and cleared with queryParams by newSearch, so after a
     * new search requests go through the map filters.
     */
    private var deepUrlPath: String? = null
    private var queryParams: Map<String, String>? = null
    /**
     * Promoted listings gathered across every loaded page and cleared when page 0 arrives; the
     * promotion header shows their count and opens them.
     */
    private val promotedProperties = ArrayList<Property>()
    /**
     * In an instant app the heart opens the install dialog instead of toggling the favorite.
     */
    private val navigationCallback: FavoriteClickListener by lazy {
        object : FavoriteClickListener {
            override fun onFavoriteClick(view: View, property: Property) {
                if (InstantApps.isInstantApp(view.context)) {
                    showInstantAppDialog(view)
                } else {
                    viewModel.onFavoriteClicked(property)
                }
            }
        }
    }

    /**
     * Each lookup runs once, on first access, and keeps its result, which is null if no view
     * existed yet.
     */
    private val recyclerView: RecyclerView? by lazy {
        view?.findViewById(R.id.recycler_view)
    }

    private val loadingIcon: ImageView? by lazy {
        view?.findViewById(R.id.loading_icon)
    }

    private val blankStateView: LinearLayout? by lazy {
        view?.findViewById(R.id.blank_state_view)
    }

    private val searchErrorView: ViewGroup? by lazy {
        view?.findViewById(R.id.search_error)
    }

    private val textError: TextView? by lazy {
        view?.findViewById(R.id.textError)
    }

    private val retryButton: Button? by lazy {
        view?.findViewById(R.id.buttonRetry)
    }

    private val helpCenterButton: Button? by lazy {
        view?.findViewById(R.id.textViewHelpCenter)
    }

    override val layout: Int
        get() = R.layout.list_layout

    /**
     * Hands back a new empty list when there is no adapter; onSaveInstanceState caches whatever
     * this returns.
     */
    override val propertiesList: ArrayList<Property>
        get() = adapter?.propertyList ?: arrayListOf()

    override fun newSearch() {
        // The current filters give the legacy business id that the adapter uses for the new cards.
        val filterParams = loadFilterParamsInteractor.execute()
        val businessId = filterParams?.getLegacyBusinessId()

        deepUrlPath = null
        queryParams = null

        adapter?.setBusinessId(businessId)
        // The list and recommendations are cleared and the page counter reset before
        // loadProperties, because loadProperties sends pageNumber and the first response must
        // start at 0.
        adapter?.clear()
        adapter?.clearRecommendations()
        adapter?.notifyDataSetChanged()
        resetPageNumber()
        adapter?.seHeaderVisibility(true)
        loadProperties()
        viewModel.requestRecommendations()
        updateLoadingIndicator()
    }

    override fun trackOpenFragmentEvent(){
        analyticsManager.rankingTabClicked()
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    fun onEventMainThread(event: RefreshPropertyListEvent) {
        newSearch()
    }

    /**
     * The sort dialog saved a new order: the search runs again from the first page.
     */
    fun onEventMainThread(event: SortAppliedEvent) {
        // The sticky copy is removed once handled, so the bus stops holding it for later sticky
        // delivery.
        EventBus.getDefault().removeStickyEvent(event)
        newSearch()
    }

    fun onEventMainThread(event: PropertySavedEvent) {
        // Saved and removed events take the same path: the bookmark is toggled in the adapter and
        // the card's isSaved is copied from the event's property.
        updateBookmark(event.property)
        updatePropertyFavoriteState(event.property, true)
    }

    fun onEventMainThread(event: PropertyRemovedEvent) {
        updateBookmark(event.property)
        updatePropertyFavoriteState(event.property, true)
    }

    /**
     * A host Activity must implement MainListFragmentListeners or attaching fails with a named
     * ClassCastException; a context that is not an Activity leaves listeners null, so filter
     * clicks do nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            try {
                listeners = context as MainListFragmentListeners
            } catch (e: ClassCastException) {
                throw ClassCastException("${context.javaClass.simpleName} must implement MainListFragmentListeners")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isFirstLoad = true
        // "totalListingsCount" is always written by onSaveInstanceState, so its presence marks a
        // state that can be rebuilt from the cache.
        if (savedInstanceState == null || !savedInstanceState.containsKey("totalListingsCount")) {
            isInitialLoad = true
        }

        activity?.let { activity ->
            adapter = PropertyListAdapter(activity, "listScreen", true, isFirstLoad, navigationCallback)
        }

        // The adapter's new-search action opens the filters through the host.
        adapter?.setNewSearch(this::onNewSearchClick)
        adapter?.setOnPromotionClickListener(object : PromotionHeaderViewHolder.PromotionHeaderListener {
            override fun onHeaderClicked() {
                // The promoted listings go to the promotion screen through navPromotion and again
                // as a parcelable extra, with the adapter's business id.
                val intent = Navigation.navPromotion(promotedProperties, adapter?.businessId)
                intent.putParcelableArrayListExtra("PromotionPropertyListFragment.property_extra", promotedProperties)
                startActivity(intent)
                analyticsManager.clickPromotionBanner()
            }
            override fun onCloseButtonClicked() {}
        })
        adapter?.seHeaderVisibility(true)
    }

    /**
     * Appends one result page; pageNumber goes up after the page-0 clear, so the first page leaves
     * it at 1. Ranked and rendered listings are both added, so the end check compares totalCount
     * with all cards; for example, totalCount 70 with 70 cards in the list, or an empty page,
     * marks the list ended and stops pagination.
     */
    private fun onListPropertiesLoaded(properties: List<Property>?, renderedProperties: List<Property>?, propertyCount: PropertyCount) {
        blankStateView?.visibility = View.GONE
        searchErrorView?.visibility = View.GONE
        recyclerView?.visibility = View.VISIBLE

        if (pageNumber == 0) {
            adapter?.clear()
            promotedProperties.clear()
        }

        pageNumber++

        properties?.let { props ->

            adapter?.setListingCount(propertyCount.listingsCount)
            adapter?.setMixCount(propertyCount.mixCount)
            // The listings on promotion open the promotion list from the header above the cards.
            promotedProperties.addAll(props.filter { it.promotion != null })
            adapter?.setHasPromotionHeader(promotedProperties.isNotEmpty())
            adapter?.setPromotionsCount(promotedProperties.size)
            adapter?.addPropertyList(props)
            adapter?.addPropertyList(renderedProperties)

            // Other subscribers get only the ranked page, not the rendered mix.
            EventBus.getDefault().post(NewPropertiesPage(props))
        }

        if (properties.isNullOrEmpty() || propertyCount.totalCount == adapter?.propertyList?.size){
            adapter?.setEnded(true)

        } else {
            adapter?.setEnded(false)
        }

        paginationScrollListener = PaginationScrollListener().also {
            recyclerView?.removeOnScrollListener(it)
            recyclerView?.addOnScrollListener(it)
        }

        val totalCount = propertyCount.totalCount
        val pagination = Pagination(pageNumber, totalCount, 35)

        adapter?.setPagination(pagination)

        // Filters are read again only for analytics; without filter params the event gets an empty
        // filter map.
        val filterParams = loadFilterParamsInteractor.execute()
        val filterMap: Map<String, String> = filterParams?.toQueryMap() ?: emptyMap()
        val propertyIds: List<String> = properties?.map { it.propertyId } ?: emptyList()

        // Page size and ids describe this page alone, not the whole list.
        analytics.sendRankingRenderedEvent(
                pagination.pageResults,
                pagination.pagesCount,
                pagination.currentPage,
                properties?.size ?: 0,
                propertyIds,
                AnalyticsMapper.toFilter(filterMap),
                properties.toExpandedResultsOnPage(),
                properties.toExpandedResultsAvailableTypes(),
                properties.toExpandedResultsTiersOnPage(),
                properties.toExpandedResultsTiersAvailableTypes())

        afterPropertiesLoaded()
        // Cleared only after the first page is shown, so onViewCreated's initial-load check no
        // longer sees a first load.
        isInitialLoad = false
    }

    /**
     * Runs after every appended page: it hides the indicator, ends the adapter's loading row,
     * redraws everything and lets the view model decide whether the privacy dialog is due.
     */
    private fun afterPropertiesLoaded() {
        updateLoadingIndicator()
        adapter?.setLoading(false)
        adapter?.notifyDataSetChanged()
        viewModel.showPrivacyTermsDialogIfNeeded()
    }

    private fun setupClickListeners() {
        // Retry reuses the current pageNumber, so the page that failed is requested again.
        retryButton?.setOnClickListener(this::onRetryClick)
        helpCenterButton?.setOnClickListener(this::onHelpCenterClick)
        // The blank-state button, the blank view and the adapter's new-search action all report
        // "blankStateButton" to the host.
        view?.findViewById<Button>(R.id.btn_blankstate)
                ?.setOnClickListener(this::onBlankStateButtonClick)
        blankStateView?.setOnClickListener(this::onBlankStateViewClick)
    }

    private fun onRetryClick(v: View) {
        loadProperties()
    }

    private fun onHelpCenterClick(v: View) {
        Util.showHelpCenterTab(context)
    }

    private fun onBlankStateButtonClick(v: View) {
        listeners?.onFilterClicked("blankStateButton")
    }

    private fun onBlankStateViewClick(v: View) {
        listeners?.onFilterClicked("blankStateButton")
    }

    private fun onNewSearchClick(v: View) {
        listeners?.onFilterClicked("blankStateButton")
    }

    override fun onResume() {
        super.onResume()
        // Each resume counts a result page view and redraws the rows.
        viewModel.trackResultPageView()
        adapter?.notifyDataSetChanged()
        // The check avoids registering the same subscriber twice when the fragment resumes again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    /**
     * isLoading is cleared and the indicator updated before the branch, so every state except
     * RequestPropertiesLoading hides the indicator; that state sets the flag again and shows it.
     */
    private fun handleResultPageState(resultPageState: ResultPageState?) {
        isLoading = false

        updateLoadingIndicator()

        when (resultPageState) {
            is ResultPageState.RequestPropertiesLoading -> {
                isLoading = true
                updateLoadingIndicator()
            }

            is ResultPageState.RequestPropertiesError -> {
                // The message depends on the exception type; the list is hidden and marked ended
                // so scrolling can't start another request.
                showSearchError(resultPageState.error)
                recyclerView?.visibility = View.GONE
                searchErrorView?.visibility = View.VISIBLE
                adapter?.setEnded(true)
                adapter?.notifyDataSetChanged()
                adapter?.setLoading(false)
                updateLoadingIndicator()
            }

            is ResultPageState.RequestPropertiesEmpty -> {
                // An empty result ends pagination and shows the blank state; the list's own
                // visibility is not changed here.
                adapter?.setEnded(true)
                blankStateView?.visibility = View.VISIBLE
            }

            is ResultPageState.RequestPropertiesSuccess -> {
                val propertyResult = resultPageState.propertyResult
                // propertyList holds the ranked page and propertyMix the extra rendered listings
                // appended after it.
                onListPropertiesLoaded(propertyResult.propertyList, propertyResult.propertyMix, propertyResult.propertyCount)
            }

            is ResultPageState.RequestRecommendationsSuccess -> {
                onRecommendationsLoaded(resultPageState.recommenderType, resultPageState.recommenderVersion, resultPageState.recommendationsList)
            }

            is ResultPageState.Favorite -> {
                // The card is redrawn from the property's isSaved flag.
                updatePropertyFavoriteState(resultPageState.property, resultPageState.property.isSaved)
            }

            is ResultPageState.RedirectToLogin -> {
                // The view model decides whether the user sees the login dialog first or goes
                // straight to the login screen.
                if (resultPageState.shouldShowDialog) {
                    showLoginRequiredDialog(resultPageState.property)
                } else {
                    startLoginActivity(resultPageState.property)
                }
            }

            is ResultPageState.ConfirmRemoveFavorite -> {
                showConfirmRemoveFavoriteDialog(resultPageState.property, resultPageState.deletesFavoriteAction)
            }

            is ResultPageState.InstantAppRedirect -> {
                // The view model chooses between the instant-app install prompt and the store
                // page.
                if (resultPageState.shouldShowInstallPrompt) {
                    InstantApps.showInstallPrompt(requireActivity(), 1001, "instant_app")
                } else {
                    Navigation.navToStore(requireActivity())
                }
            }

            is ResultPageState.ShowOneTimePrivacyTermsDialog -> {
                activity?.let {
                    // The shown flag is stored before the dialog opens, so the one-time dialog is
                    // marked shown even if it is dismissed; the answer goes back to the view
                    // model.
                    systemPreferences.setHasShowUpdateUserConsentToPrivacyTermsDialog(true)
                    privacyTermConsentManager.showUserConsentDialog(it) { result ->
                        viewModel.sendUserConsentToPrivacyTerms(result)
                    }
                }
            }

            // Idle and null only hide the indicator through the step above the branch.
            ResultPageState.Idle, null -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            // The deep link's path chooses the request route, and its URI fragment, parsed by
            // getQueryParams, gives the params; with no link or no fragment the params map is
            // empty.
            val deepUrl = arguments?.getString("extra_deep_url")?.let { url -> Uri.parse(url) }
            deepUrlPath = deepUrl?.path
            queryParams = deepUrl?.fragment?.getQueryParams() ?: emptyMap()

            setupClickListeners()
            // Observation starts before any request, so states from the first load reach
            // handleResultPageState.
            observeState()

            layoutManager = LinearLayoutManager(activity)
            recyclerView?.layoutManager = layoutManager
            recyclerView?.adapter = null
            recyclerView?.adapter = adapter

            // Properties and recommendations load only when the view model's isTrueOrBlank check
            // passes for the initial-load flag and the deep link path.
            if (viewModel.isTrueOrBlank(isInitialLoad, deepUrlPath)) {
                (loadingIcon?.background as AnimationDrawable?)?.start()
                updateLoadingIndicator()
                loadProperties()
                viewModel.requestRecommendations()
            }

            if (savedInstanceState != null && savedInstanceState.containsKey("totalListingsCount")) {
                // onListPropertiesLoaded increments this again, so it starts one lower and the
                // restored counter ends at the saved value.
                pageNumber = savedInstanceState.getInt("page", 0) - 1
                // The listings come from the cache written in onSaveInstanceState; only listings
                // and mix counts are rebuilt into PropertyCount.
                val properties = cacheRepository.getPropertyListCache()
                val totalListingsCount = savedInstanceState.getInt("totalListingsCount", 0)
                val listingsCount = savedInstanceState.getInt("listingsCount", 0)
                val mixCount = savedInstanceState.getInt("mixCount", 0)

                val propertyCount = PropertyCount().apply{
                    setListingsCount(listingsCount)
                    setMixCount(mixCount)
                }

                onListPropertiesLoaded(properties, ArrayList(),propertyCount)
            }
        }
    }

    /**
     * The list goes to CacheRepository while the page number and counts go to the bundle; a
     * missing adapter saves zeros.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        cacheRepository.setPropertyListCache(this.propertiesList)
        outState.putInt("page", pageNumber)
        outState.putInt("totalListingsCount", adapter?.totalCount ?: 0)
        outState.putInt("listingsCount", adapter?.listingsCount ?: 0)
        outState.putInt("mixCount", adapter?.mixCount ?: 0)
    }

    private fun resetPageNumber() {
        pageNumber = 0
    }

    /**
     * The adapter is marked not ended and loading before the request, so its loading row shows and
     * the scroll listener sees a request in progress. Map and POI requests get pageNumber as it
     * is, a deep link gets pageNumber + 1: after one page they ask for 1 and 2.
     */
    private fun loadProperties() {
        adapter?.setEnded(false)
        adapter?.setLoading(true)

        val path = deepUrlPath
        val params = queryParams ?: emptyMap()

        when {
            path.isNullOrEmpty() -> viewModel.requestPropertiesFromMap(pageNumber)
            viewModel.isVivarealDeepLink(path) -> viewModel.requestPropertiesByPois(pageNumber, path)
            else -> {
                // A deep link's cards are priced by the business of its own search.
                adapter?.setBusinessId(BusinessType.toLegacyBusinessId(FilterUrl.buildFilterUrl(path, params).businessType.value))
                viewModel.requestPropertiesDeepLink(path, params, pageNumber + 1)
            }
        }
    }

    /**
     * Create UI Error message
     * @param throwable the error
     */
    private fun showSearchError(throwable: Throwable) {
        // A NetworkException puts its error code into the search_error text; no connection and
        // other errors each get their own fixed string.
        when (throwable) {
            is NetworkException -> {
                textError?.text = getString(R.string.search_error)
                        .format("Código de erro: " + throwable.errorCode)
            }
            is NoInternetConnectionException -> {
                textError?.text = getString(R.string.no_internet)
            }
            else -> {
                textError?.text = getString(R.string.unknown_search_error)
            }
        }
    }

    private fun observeState() {
        // Tied to the view's lifecycle, so updates stop when the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) { resultPageState ->
            handleResultPageState(resultPageState)
        }
    }

    /**
     * Confirming runs the view model's delete callback; cancelling redraws the card from the
     * property's isSaved.
     */
    private fun showConfirmRemoveFavoriteDialog(property: Property,
                                                deletesFavoriteAction: (Property) -> Unit) {
        val dialog = CustomAlertDialog(messageResId = R.string.label_delete_property_message,
                positiveActionResId = R.string.label_delete,
                negativeActionResId = R.string.label_cancel,
                actionOnClick = { deletesFavoriteAction(property) },
                actionCancel = { updatePropertyFavoriteState(property, property.isSaved) })

        // The tag check keeps a second confirm dialog from stacking on one already shown.
        if (requireActivity()
                        .supportFragmentManager
                        .findFragmentByTag("confirmRemoveFavoriteAlertDialog") == null) {

            dialog.show(requireActivity().supportFragmentManager, "confirmRemoveFavoriteAlertDialog")
        }
    }

    /**
     * Confirming opens login with the property; cancelling redraws its card. The tag check keeps a
     * single dialog.
     */
    private fun showLoginRequiredDialog(property: Property) {
        val dialog = CustomAlertDialog(titleResId = R.string.login_title,
                messageResId = R.string.login_needed_body,
                positiveActionResId = R.string.yes_lets_go,
                negativeActionResId = R.string.not_yet,
                actionOnClick = { startLoginActivity(property) },
                actionCancel = { updatePropertyFavoriteState(property, property.isSaved) })

        if (requireActivity()
                        .supportFragmentManager
                        .findFragmentByTag("loginNeededAlertDialog") == null) {

            dialog.show(requireActivity().supportFragmentManager, "loginNeededAlertDialog")
        }
    }

    private fun showInstantAppDialog(view: View) {
        if (requireActivity()
                        .supportFragmentManager
                        .findFragmentByTag("instantAppInstall") == null) {
            CustomAlertDialog(messageResId = R.string.instant_app_install_message_favorite,
                    positiveActionResId = R.string.install,
                    negativeActionResId = R.string.not_yet,
                    actionOnClick = {
                        viewModel.showInstantAppRedirect(view.context is Activity)
                    },
                    actionCancel = { }
            ).show(requireActivity().supportFragmentManager, "instantAppInstall")
        }
    }

    /**
     * The login screen is found by intent action and started from the activity, so the result for
     * request 5101 goes to the activity, not to this fragment.
     */
    private fun startLoginActivity(property: Property) {
        Intent("com.project.vivareal.LOGIN").apply {
            putExtra("extra_property", property)
            requireActivity().startActivityForResult(this, 5101)
        }
    }

    /**
     * Finds the card by Property equality; with isFavorite true it copies isSaved into the listed
     * item, then redraws it. The list index is mapped to an adapter position because positions can
     * differ from list indexes. A property not in the list changes nothing.
     */
    fun updatePropertyFavoriteState(
            property: Property,
            isFavorite: Boolean
    ) {
        val propertyList = adapter?.propertyList ?: emptyList()
        val propertyIndex = propertyList.indexOf(property)

        if (propertyIndex >= 0) {
            if (isFavorite) {
                propertyList[propertyIndex].isSaved = property.isSaved
            }
            adapter?.let {
                val position = it.getItemPosition(propertyIndex)
                adapter?.notifyItemChanged(position)
            }
        }
    }

    fun updateBookmark(property: Property) {
        adapter?.addOrRemoveBookmark(property)
    }

    /**
     * Goes through the same view model path as the card's heart, without the instant-app check.
     */
    fun toggleFavorite(property: Property) {
        viewModel.onFavoriteClicked(property)
    }

    /**
     * Each call plays the slide-in or slide-out animation, even when the icon already has that
     * visibility; nothing happens without an activity.
     */
    private fun updateLoadingIndicator() {
        if (activity != null) {
            if (isLoading) {
                loadingIcon?.visibility = View.VISIBLE
                loadingIcon?.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_up_fade_in))
            } else {
                loadingIcon?.visibility = View.GONE
                loadingIcon?.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_down_fade_out))
            }
        }
    }

    /**
     * Loads the next page when a downward scroll brings the last cards within five items of view.
     */
    private inner class PaginationScrollListener : RecyclerView.OnScrollListener() {
        private val threshold = 5

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0) {
                layoutManager?.run {
                    val totalVisibleItemCount = childCount
                    val totalItemCount = itemCount
                    val firstVisibleItemCount = findFirstVisibleItemPosition()

                    if (isReachingTheBottom(
                                    firstVisibleItem = firstVisibleItemCount,
                                    visibleItemCount = totalVisibleItemCount,
                                    totalItemCount = totalItemCount)) {

                        loadProperties()
                    }
                }
            }
        }

        private fun isReachingTheBottom(firstVisibleItem: Int,
                                        visibleItemCount: Int,
                                        totalItemCount: Int): Boolean {

            // For example, first visible 28, 8 visible and 40 items: 28 + 8 + 5 = 41 > 40, so a
            // load starts, but only if the list has not ended, no request is pending and it is not
            // empty.
            return adapter?.run {
                !hasEnded() && !isLoading &&
                        totalItemCount > 0 &&
                        firstVisibleItem + visibleItemCount + threshold > totalItemCount
            }?: false
        }
    }

    /**
     * Stores the recommender type and version, adds the recommendations and signals an insert at
     * position 1, then reports a showcase event with the ranked ids already in the list and the
     * recommended ids.
     */
    private fun onRecommendationsLoaded(recommenderType: String?,
                                        recommenderVersion: String?,
                                        recommendations: List<Property>) {

        adapter?.run {
            setRecommenderType(recommenderType)
            setRecommenderVersion(recommenderVersion)
            this.addRecommendationList(recommendations)
            this.notifyItemInserted(1)
        }

        val screen = Screen.RESULT_PAGE.value
        // Ids already in the ranked list, or null when there is no adapter.
        val rankedPropertyIdsSeen = adapter?.propertyList?.map { it.propertyId }
        val rankedPropertyIdsAfter = recommendations.map { it.propertyId }
        val rankingTiersSeen: List<String> = listOf("RENDERED", "VIEWED")

        analytics.sendShowcaseRenderedEvent(
                recommenderType,
                recommenderVersion,
                screen,
                rankedPropertyIdsSeen,
                rankedPropertyIdsAfter,
                rankingTiersSeen,
                recommendations.size,
                1,
                recommendations.size,
                1)
    }

    /**
     * The host activity implements this; onAttach enforces it, and the blank-state and new-search
     * clicks use it to open the filters.
     */
    interface MainListFragmentListeners {
        fun onFilterClicked(source: String)
    }

    companion object
}
