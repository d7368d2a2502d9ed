/*
 * Shows a mortgage simulation banner on a listing page. newInstance packs the listing id, price
 * and mortgage rules into the fragment arguments. onCreateView reads them back, picks the rule
 * returned by getMortgageRuleByPrice for the price, and builds a ComposeView holding a themed
 * CustomBanner. When the fragment has no context or no rule is returned, it creates no view. The
 * banner tracks a rendered event from onViewFullyVisibile, and a click opens the rule's url in a
 * custom tab and tracks a click event. Both events use the listing id as page id and the chosen
 * rule's id.
 */
package com.project.vivareal.propertyDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.jalderex.core.domain.entity.mortgage.MortgageRule
import com.jalderex.madmetrics.events.consumers.marketplace.MortgageClickedEvent
import com.jalderex.madmetrics.events.consumers.marketplace.MortgageScreen
import com.jalderex.madmetrics.events.consumers.marketplace.SimulationObjectRenderedEvent
import com.jalderex.madmetrics.model.common.PageCategory
import com.brimeria.zap.views.banner.CustomBanner
import com.brimeria.zap.views.banner.CustomBannerConfig
import com.project.vivareal.analytics.Analytics
import com.project.vivareal.commons.ui.SpaceSize
import com.project.vivareal.commons.ui.theme.AppTheme
import com.project.vivareal.commons.ui.theme.appShapes
import com.project.vivareal.core.ext.launchInCustomTab
import com.project.vivareal.propertyDetails.ext.getMortgageRuleByPrice
import com.project.vivareal.propertyDetails.ext.onViewFullyVisibile
import com.project.vivareal.propertyDetails.ext.orZero
import org.koin.android.ext.android.inject

class MortgageFragment : Fragment() {

    /**
     * Injected lazily through Koin and used only from the banner's visibility and click callbacks.
     */
    private val analytics: Analytics by inject()

    companion object {
        // Lets Java callers use MortgageFragment.newInstance without going through Companion.
        @JvmStatic
        fun newInstance(
            listingId: String,
            listingPrice: Double,
            mortgageRules: List<MortgageRule>
        ): MortgageFragment {
            // The listing id is the page id sent to analytics.
            return MortgageFragment().apply {
                // These keys must match the ones read in onCreateView. The rules are copied into
                // an ArrayList because putParcelableArrayList takes only that type.
                arguments = bundleOf(
                    "listing-id" to listingId,
                    "listing-price" to listingPrice
                ).apply { putParcelableArrayList("mortgage-rules", ArrayList(mortgageRules)) }
            }
        }
    }

    /**
     * Returns null instead of a view in the two cases handled below, so the fragment then shows
     * nothing.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A fragment that is not attached has no context, and no view is built.
        val context = context ?: return null

        // A missing id falls back to an empty string, which is then sent as the page id of both
        // events.
        val listingId = arguments?.getString("listing-id") ?: ""
        // Bundle.getDouble gives 0.0 for a missing key. Null arguments give null, which is passed
        // to orZero.
        val listingPrice = arguments?.getDouble("listing-price").orZero()
        // The list must be present, because a null result fails this cast, so the fragment has to
        // be created through newInstance.
        val mortgageRules = arguments?.getParcelableArrayList<MortgageRule>("mortgage-rules") as ArrayList<MortgageRule>
        // If no rule is returned for the price, no view is created.
        val mortgageRule = listingPrice.getMortgageRuleByPrice(mortgageRules) ?: return null


        // The view is built on the fragment's context, and the same context is captured for
        // opening the rule's url on click.
        return ComposeView(context).apply {
            setContent {
                AppTheme {

                    // On click, the rule's url opens in a custom tab first, and then a
                    // MortgageClickedEvent is tracked with the CARD_SUGESTION screen.
                    CustomBanner(
                        config = CustomBannerConfig(
                            modifier = Modifier
                                .padding(SpaceSize.spaceLarge)
                                .onViewFullyVisibile {
                                    // Sent from the callback passed to onViewFullyVisibile,
                                    // tagging the listing detail page with the listing id and the
                                    // chosen rule's id.
                                    analytics.track(
                                        SimulationObjectRenderedEvent(
                                            pageCategory = PageCategory.LISTING_DETAIL_PAGE,
                                            pageId = listingId,
                                            mortgageId = mortgageRule.id
                                        )
                                    )
                                },
                            titleModifier = Modifier.padding(
                                start = SpaceSize.spaceLarge,
                                end = SpaceSize.spaceLarge,
                                top = SpaceSize.spaceLarge
                            ),
                            subtitleModifier = Modifier.padding(
                                start = SpaceSize.spaceLarge,
                                end = SpaceSize.spaceLarge,
                                top = SpaceSize.spaceSmall
                            ),
                            buttonModifier = Modifier
                                .padding(SpaceSize.spaceLarge)
                                .fillMaxWidth(),
                            title = stringResource(id = R.string.mortgage_title),
                            subTitle = stringResource(id = R.string.mortgage_subtitle),
                            buttonText = stringResource(id = R.string.mortgage_button),
                            contentDescription = stringResource(
                                id = R.string.mortgage_content_description
                            ),
                            onClick = {
                                mortgageRule.url.launchInCustomTab(context)
                                analytics.track(
                                    MortgageClickedEvent(
                                        pageCategory = PageCategory.LISTING_DETAIL_PAGE,
                                        pageId = listingId,
                                        mortgageId = mortgageRule.id,
                                        mortgageScreen = MortgageScreen.CARD_SUGESTION
                                    )
                                )
                            }
                        ),
                        shape = appShapes().medium,
                        bannerImage = R.drawable.img_mortgage_banner,
                        backgroundColor = Color(0xFFF5F6F7)
                    )
                }
            }
        }
    }
}
