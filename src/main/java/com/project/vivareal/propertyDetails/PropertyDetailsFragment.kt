/*
 * The page is drawn twice: show runs when the view is made, with the listing from the arguments,
 * and again when load brings the listing from the listing API; only that second pass asks for the
 * mortgage banner and the similar listings. Every Rx subscription goes into one
 * CompositeDisposable cleared in onDestroyView, and the mortgage coroutine runs in the view's
 * lifecycle scope, so results stop with the view. The card binding exists only between view
 * creation and destruction. Lead requests and scroll position leave through EventBus, so whichever
 * host is registered acts on them.
 */
package com.project.vivareal.propertyDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.jalderex.core.domain.interactor.account.LoadProfileInteractor
import com.jalderex.core.domain.interactor.listing.GetListingByIdInteractor
import com.jalderex.core.domain.interactor.mortgage.GetMortgageRulesInteractor
import com.jalderex.core.domain.interactor.recommendations.GetSimilarityRecommendationsInteractor
import com.jalderex.proposal.ProposalActivity
import com.jalderex.proposal.domain.TransactionComposableResourceProvider
import com.jalderex.proposal.model.ListingDetail
import com.jalderex.rentalsscheduler.models.ScheduleInfo
import com.jalderex.rentalsscheduler.ui.ScheduleButton
import com.project.vivareal.core.common.ErrorHandler
import com.project.vivareal.core.common.FavoriteUtil
import com.project.vivareal.core.common.PropertyDetailsClickListeners
import com.project.vivareal.core.common.RemoteConfigContract
import com.project.vivareal.core.common.RemoteConfigKeys
import com.project.vivareal.core.common.Util
import com.project.vivareal.core.common.pdp.adapter.DevelopmentUnitPagerAdapter
import com.project.vivareal.core.common.events.ScrollHitTopEvent
import com.project.vivareal.core.controllers.UserController
import com.project.vivareal.core.databinding.PropertyDetailsLayoutCardBinding
import com.project.vivareal.core.enums.BusinessType
import com.project.vivareal.core.events.ExecuteLeadEvent
import com.project.vivareal.core.ext.disposedBy
import com.project.vivareal.core.ext.mainThreadSafe
import com.project.vivareal.core.npv.ListingPropertyMapper
import com.project.vivareal.core.ui.viewModels.PropertyDetailsViewModel
import com.project.vivareal.core.ui.views.SimilarListingsView
import com.project.vivareal.pojos.Property
import com.project.vivareal.propertyDetails.rentalsscheduler.ScheduleInfoFactory
import com.project.vivareal.propertyDetails.viewmodel.adapter.GalleryPageAdapter
import de.greenrobot.event.EventBus
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The listing page: photos, price, address and description, the pages of a development's unit
 * types, the contact button, the similar listings, the mortgage banner and the visits: booking one (sale),
 * or the rental visit card and the proposal (rental). It shows the listing it is given at once,
 * then the listing as the listing API has it. Its host handles the lead ([ExecuteLeadEvent]) and
 * the toolbar ([ScrollHitTopEvent]).
 */
class PropertyDetailsFragment : Fragment(), PropertyDetailsClickListeners {

    private val getListingByIdInteractor: GetListingByIdInteractor by inject()
    private val getMortgageRulesInteractor: GetMortgageRulesInteractor by inject()
    private val getSimilarityRecommendationsInteractor: GetSimilarityRecommendationsInteractor by inject()
    private val loadProfileInteractor: LoadProfileInteractor by inject()
    private val remoteConfig: RemoteConfigContract by inject()
    private val userController: UserController by inject()
    private val resourceProvider: TransactionComposableResourceProvider by inject()
    /**
     * clear() in onDestroyView disposes the current view's subscriptions but leaves the container
     * usable when a new view subscribes again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Non-null only while a view exists; show skips binding while it is null.
     */
    private var card: PropertyDetailsLayoutCardBinding? = null

    /**
     * Starts as the argument and is replaced by the loaded listing; the host reads it for share
     * and for the lead form.
     */
    var property: Property? = null
        private set

    /**
     * How many photos the user paged through.
     */
    var numberOfSwipes = 0
        private set

    companion object {
        private const val ARG_PROPERTY = "property"
        private const val ARG_HIDE_CONTACT = "hide_contact"
        private const val ARG_FROM_SIMILAR = "from_similar"
        private const val ARG_SHOW_MORTGAGE = "show_mortgage"
        private const val ARG_SOURCE = "source"
        private const val SIMILAR_LISTINGS = 10

        @JvmStatic
        fun newInstance(
            property: Property,
            fromSimilar: Boolean,
            hideContact: Boolean,
            showMortgage: Boolean,
            source: String?
        ) = PropertyDetailsFragment().apply {
            // Every argument is read again on each show, so the bundle must keep them for the
            // fragment's life; source may be null.
            arguments = bundleOf(
                ARG_PROPERTY to property,
                ARG_FROM_SIMILAR to fromSimilar,
                ARG_HIDE_CONTACT to hideContact,
                ARG_SHOW_MORTGAGE to showMortgage,
                ARG_SOURCE to source
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments survive recreation but the loaded listing does not, so a recreated fragment
        // starts from the argument and loads again.
        property = requireArguments().getParcelable(ARG_PROPERTY)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_property_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // scrollY 0 means the page is at its top; an event is posted on every scroll change, not
        // only when that flips.
        view.findViewById<NestedScrollView>(R.id.property_details_scroll).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                EventBus.getDefault().post(ScrollHitTopEvent(scrollY == 0))
            }
        )
        view.findViewById<View>(R.id.property_details_contact).apply {
            visibility = if (requireArguments().getBoolean(ARG_HIDE_CONTACT)) View.GONE else View.VISIBLE
            setOnClickListener { EventBus.getDefault().post(ExecuteLeadEvent()) }
        }
        view.findViewById<ViewPager>(R.id.property_details_gallery).addOnPageChangeListener(
            object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Counts every page the gallery reports as selected; the count lives on the
                    // fragment, so a new view keeps adding to it.
                    numberOfSwipes++
                }
            }
        )
        // Attached to the card container on inflation, so the binding's root sits there and
        // nothing else has to add it.
        card = DataBindingUtil.inflate(layoutInflater, R.layout.property_details_layout_card,
            view.findViewById(R.id.property_details_card), true)
        // Drawn from the argument first, so the page shows something before any network answer.
        property?.let { show(it) }
        // A null or empty id skips loading, and the argument's listing stays as the page.
        property?.propertyId?.takeIf { it.isNotEmpty() }?.let { load(it) }
    }

    override fun onDestroyView() {
        card = null
        disposables.clear()
        super.onDestroyView()
    }

    private fun load(listingId: String) {
        // On failure the error is only recorded and the page keeps showing the argument's listing.
        getListingByIdInteractor.execute(listingId)
            .map { ListingPropertyMapper.toProperty(it) }
            .mainThreadSafe()
            .subscribe({ listing ->
                // The saved state is this device's, not the listing API's.
                listing.isSaved = property?.isSaved == true
                // Replaced before drawing, so the host's share and lead read the loaded listing.
                property = listing
                show(listing)
                // Banner and similar listings are asked for only here, never for the argument's
                // listing.
                showMortgage(listing)
                showSimilar(listing)
            }, { ErrorHandler.recordException(it) })
            .disposedBy(disposables)
    }

    private fun show(property: Property) {
        val view = view ?: return
        card?.apply {
            // A new view model on every show, built from the listing and the hide-contact and
            // from-similar flags.
            setViewModel(PropertyDetailsViewModel(requireContext(), property, requireArguments().getBoolean(ARG_HIDE_CONTACT),
                requireArguments().getBoolean(ARG_FROM_SIMILAR)))
            // Binds now rather than on the next frame, so the card already matches this listing.
            executePendingBindings()
        }
        view.findViewById<ViewPager>(R.id.property_details_gallery).adapter =
            GalleryPageAdapter(requireContext(), property.images, this)
        view.findViewById<TextView>(R.id.property_details_title).text = property.getMainTitle(requireContext())
        // A hidden price shows the no-price label instead of any value.
        view.findViewById<TextView>(R.id.property_details_price).text =
            if (property.isPriceVisible) property.getPriceValue("VENTA" == property.businessId)
            else getString(R.string.pdp_label_no_price)
        view.findViewById<TextView>(R.id.property_details_address).text = property.neighborhoodAndCity
        // A development's text is its description; any other listing's, as the mappers put it, its legend.
        view.findViewById<TextView>(R.id.property_details_description).text = property.description ?: property.legend
        // Every unit group's unit types flattened into one list, e.g. groups with 2 and 3 types
        // give 5 pages; a null from Util counts as none and hides the pager.
        val units = Util.getDevelopmentUnitGroupAdapterList(property)?.flatMap { it.unitTypeResources }.orEmpty()
        view.findViewById<ViewPager>(R.id.property_details_units).apply {
            visibility = if (units.isEmpty()) View.GONE else View.VISIBLE
            // An adapter is set only when there are units; a hidden pager keeps the one it had.
            if (units.isNotEmpty()) adapter = DevelopmentUnitPagerAdapter(childFragmentManager, units)
        }
        showVisits(view, property)
        // Rebuilt on every show, so the day row resets to today when the listing reloads.
        LegacyScheduler.show(this, view, property)
    }

    private fun showVisits(view: View, property: Property) {
        // Rental means the business id equals RENTAL's legacy id; any other id counts as not
        // rental.
        val rental = BusinessType.RENTAL.businessIdLegacy == property.businessId
        // The booking label and button need a non-rental listing and the scheduler toggle on;
        // rental listings never show them.
        val visits = !rental && remoteConfig.getToggle(RemoteConfigKeys.schedulerAndroid)
        view.findViewById<View>(R.id.schedulerLabelView)?.visibility = if (visits) View.VISIBLE else View.GONE
        view.findViewById<Button>(R.id.schedulerView)?.apply {
            visibility = if (visits) View.VISIBLE else View.GONE
            setText(R.string.schedule_visit)
            setOnClickListener {
                AppointmentActivity.startActivity(requireContext(), property.propertyId, property.metadata?.advertiserId)
            }
        }
        // Without the compose view the rental card and proposal are skipped for this layout.
        val card = view.findViewById<ComposeView>(R.id.cv_rental_scheduler_button) ?: return
        card.visibility = if (rental && remoteConfig.getToggle(RemoteConfigKeys.rentalsSchedulerAndroid)) View.VISIBLE else View.GONE
        // A hidden card sets no content and loads no profile.
        if (card.visibility == View.GONE) return
        // Starts with no profile so the card can draw at once; the loaded profile replaces the
        // value, and the Compose state redraws the schedule button.
        val info = mutableStateOf(ScheduleInfoFactory.createScheduleInfo(null, property))
        // A logged-out user keeps the profile-less info.
        if (userController.isUserLogged) {
            loadProfileInteractor.execute()
                .mainThreadSafe()
                .subscribe({ info.value = ScheduleInfoFactory.createScheduleInfo(it, property) }, { ErrorHandler.recordException(it) })
                .disposedBy(disposables)
        }
        // Reads info.value once, so the proposal's origins come from the profile-less info even
        // after a profile arrives.
        val listing = ListingDetail(
            property.propertyId.orEmpty(), property.externalId.orEmpty(), property.metadata?.advertiserId.orEmpty(),
            info.value.listingOrigin, info.value.origin, property.rentPrice.toLong()
        )
        // Setting content again replaces the previous card when the listing reloads.
        card.setContent { RentalCard(info, listing) }
    }

    @Composable
    private fun RentalCard(info: MutableState<ScheduleInfo>, listing: ListingDetail) = Column {
        // The button shares the info state, so a later profile redraws it; the remembered flag
        // state, starting false, is kept across redraws.
        ScheduleButton(scheduleInfo = info, shouldLoadScheduleInfo = remember { mutableStateOf(false) }, resourceProvider = resourceProvider)
        resourceProvider.GetPrimaryButton(Modifier, stringResource(R.string.proposal_make), false) {
            // Login is checked at tap time, not when the card was built.
            if (userController.isUserLogged) {
                startActivity(ProposalActivity.intent(requireContext(), listing, userController.user?.id))
            } else {
                Toast.makeText(requireContext(), R.string.proposal_no_user, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The similar listings' cards, in the body's similar-listings slot (inflated with the body).
     */
    private fun showSimilar(property: Property) {
        // take(1) keeps only the first answer and then ends the request.
        getSimilarityRecommendationsInteractor.execute(property.propertyId, SIMILAR_LISTINGS).take(1)
            .map { ListingPropertyMapper.toPropertyList(it) }
            .mainThreadSafe()
            .subscribe({ similar ->
                view?.findViewById<ViewGroup>(R.id.prop_details_similar_container)?.apply {
                    // Cleared first so a second answer replaces the list instead of adding one.
                    removeAllViews()
                    addView(SimilarListingsView(context).apply {
                        setProperties(similar, property.businessId, requireArguments().getString(ARG_SOURCE))
                    })
                }
            }, { ErrorHandler.recordException(it) })
            .disposedBy(disposables)
    }

    private fun showMortgage(property: Property) {
        // Any of the three missing, say a hidden price, leaves the banner slot empty.
        if (!requireArguments().getBoolean(ARG_SHOW_MORTGAGE) || !property.isPriceVisible || "VENTA" != property.businessId) return
        // Leaving the view cancels the wait for rules with it.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val rules = getMortgageRulesInteractor.execute()
                // Skips the transaction if the fragment was taken off while the rules loaded.
                if (isAdded) {
                    childFragmentManager.beginTransaction()
                        .replace(
                            R.id.property_details_mortgage,
                            MortgageFragment.newInstance(property.propertyId, property.getDoublePriceValue(true), rules)
                        )
                        .commit()
                }
            } catch (e: Exception) {
                // Any failure is only recorded; the page stays without a banner.
                ErrorHandler.recordException(e)
            }
        }
    }

    /**
     * Saves the listing, or asks before removing it.
     */
    fun onBookmarkButtonClicked() {
        property?.let { FavoriteUtil.saveFavorite(it, requireContext(), null, requireArguments().getString(ARG_SOURCE)) }
    }

    override fun onGalleryLeadButtonClicked(buttonCenter: IntArray) {
        // Posts the same event as the contact button, so the host opens the lead form either way.
        EventBus.getDefault().post(ExecuteLeadEvent())
    }
}
