/*
 * Backs the advertise tab, whose two buttons either open the advertiser web page in a custom tab
 * or hand a phone number to the dialer. Each action is reported to AdvertiseViewModel for
 * tracking. Listeners are attached in onViewCreated, once the layout from getLayout exists,
 * because the button getters return null before then. Opening the tab itself is tracked separately
 * through trackOpenFragmentEvent.
 */
package com.project.vivareal.advertise

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button

import com.project.vivareal.R
import com.project.vivareal.core.adapters.main.MainTabListener
import com.project.vivareal.core.ext.launchInCustomTab
import com.project.vivareal.core.ui.fragments.BaseFragment
import com.project.vivareal.legacyAnalytics.AnalyticsManager

import org.koin.java.KoinJavaComponent

class AdvertiseFragment : BaseFragment(), MainTabListener {
    /**
     * Koin resolves the view model lazily, on first access.
     */
    private val viewModel: AdvertiseViewModel by KoinJavaComponent.inject(AdvertiseViewModel::class.java)
    /**
     * Looked up on each read, so a recreated view's buttons are the ones set up; null before
     * there is a view.
     */
    private val btnPhone: Button? get() = view?.findViewById(R.id.btnPhone)
    private val btnAdvertise: Button? get() = view?.findViewById(R.id.btnAdvertise)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        initListeners()
    }

    override fun getLayout() = R.layout.fragment_advertise

    private fun initListeners() {
        setupAdvertiseButton()
        setupPhoneButton()
    }

    private fun openAdvertiserSite() {
        // Without a context the page is not opened, but the browser event below is still tracked.
        this.context?.let { ctx ->
            ctx.getString(R.string.url_zap_advertiser).launchInCustomTab(ctx)
        }

        viewModel.trackAdvertiseEvent(AdvertiseViewModel.AdvertiseEventType.BROWSER)
    }

    override fun trackOpenFragmentEvent() {
        AnalyticsManager.getInstance().advertiseTabClicked()
    }

    private fun callPhone(phone: String) {
        // ACTION_DIAL only fills in the dialer; the user still has to place the call.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        viewModel.trackAdvertiseEvent(AdvertiseViewModel.AdvertiseEventType.PHONE)
    }

    private fun setupAdvertiseButton() {
        btnAdvertise?.setOnClickListener { openAdvertiserSite() }
    }

    private fun setupPhoneButton() {
        // Strips every non-digit, so a label such as "(12) 345-678" becomes "12345678"; this runs
        // once at setup, not on each click.
        val phone = getString(R.string.label_advertise_phone).let { "\\D".toRegex().replace(it, "") }
        btnPhone?.setOnClickListener { callPhone(phone) }
    }
}
