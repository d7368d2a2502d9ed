/*
 * Control runs in a loop through the view model: the send button hands the current field texts to
 * validateLeadInfo, and each answer comes back as a LeadFormState handled in handleState. A valid
 * answer is kept in validInfo, because the consent answer arrives later as a separate state and
 * must still find what to send. send builds the Lead from the validated fields plus the listing
 * from the intent, saves it as the contact for later leads, starts the background send and closes
 * the screen.
 */
package com.project.vivareal.propertyDetails

import android.os.Bundle
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import com.project.vivareal.core.analytics.enums.ScreenOption
import com.project.vivareal.core.common.Constants
import com.project.vivareal.core.common.GUIUtils
import com.project.vivareal.core.common.PhoneUtil
import com.project.vivareal.core.common.SystemPreferences
import com.project.vivareal.core.enums.PreferredContact
import com.project.vivareal.core.managers.PrivacyTermConsentManager
import com.project.vivareal.core.tasks.SendLeadsTask
import com.project.vivareal.core.ui.activities.TrackableActionBarActivity
import com.project.vivareal.pojos.Lead
import com.project.vivareal.pojos.Property
import com.project.vivareal.propertyDetails.viewmodel.LeadFormViewModel
import com.project.vivareal.propertyDetails.viewmodel.states.LeadFormState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The lead form of a listing: name, e-mail, phone and how to be answered (e-mail, or phone, which
 * then must be valid), checked by LeadFormViewModel; a user who has not consented to the privacy
 * terms is asked first. A sent lead ends the screen with RESULT_OK and, unless the caller says
 * FindSimilar false, opens the similar-listings game for the listing.
 */
class LeadFormActivity : TrackableActionBarActivity() {

    private val viewModel: LeadFormViewModel by viewModel()
    private val systemPreferences: SystemPreferences by inject()
    private val privacyTermConsentManager: PrivacyTermConsentManager by inject()
    /**
     * Set on every valid answer and read when consent is saved; while it is null, a consent state
     * sends nothing.
     */
    private var validInfo: LeadFormState.LeadFormValidInfo? = null

    override fun getScreenName() = "lead_form"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lead_form)
        // Attached once at creation; text() later reads whatever the watcher has left in the
        // field.
        PhoneUtil.setBrazilianPhoneFormattingTextWatcher(findViewById(R.id.et_phone))
        viewModel.state.observe(this) { handleState(it) }
        findViewById<android.view.View>(R.id.lead_form_send).setOnClickListener {
            // Each tap validates afresh from the fields as they are now; nothing is sent from
            // here, a state comes back instead.
            viewModel.validateLeadInfo(text(R.id.et_name), text(R.id.et_email), text(R.id.et_phone), preferredContact() == PreferredContact.PHONE)
        }
    }

    /**
     * No checked button gives -1, which is not the phone button, so making no choice counts as
     * e-mail.
     */
    private fun preferredContact() = if (findViewById<RadioGroup>(R.id.lead_form_preferred_contact).checkedRadioButtonId ==
        R.id.lead_form_contact_phone) PreferredContact.PHONE else PreferredContact.EMAIL

    private fun text(id: Int) = findViewById<EditText>(id).text.toString()

    private fun handleState(state: LeadFormState) {
        when (state) {
            is LeadFormState.LeadFormValidationErrors -> state.errors.forEach { (viewId, messageId) ->
                findViewById<EditText>(viewId).error = getString(messageId)
            }
            is LeadFormState.LeadFormValidInfo -> {
                validInfo = state
                // Without prior consent the dialog's answer goes to saveUserConsent, and sending
                // waits for the UserConsentSaved state; a refusal saves false and sends nothing.
                if (viewModel.userHasAlreadyConsentedToPrivacyTerms()) {
                    send(state)
                } else {
                    privacyTermConsentManager.showUserConsentDialog(this) {
                        viewModel.saveUserConsent(it == PrivacyTermConsentManager.UserConsentDialogResult.ACCEPTED)
                    }
                }
            }
            is LeadFormState.UserConsentSaved -> validInfo?.takeIf { state.consent }?.let { send(it) }
            is LeadFormState.UserConsentSaveError -> Toast.makeText(this, R.string.label_unexpected_error, Toast.LENGTH_LONG).show()
            LeadFormState.IDLE -> Unit
        }
    }

    private fun send(info: LeadFormState.LeadFormValidInfo) {
        // Without the listing extra nothing can be sent: the screen closes with no result set,
        // which the caller receives as cancelled.
        val property = intent.getParcelableExtra<Property>("LeadDispatcherActivity.Property") ?: return finish()
        // A missing extra, or one that is not a ScreenOption, falls back to RESULT_PAGE.
        val screen = intent.getSerializableExtra("LeadFormActivity.PreviousScreen") as? ScreenOption ?: ScreenOption.RESULT_PAGE
        val lead = Lead().apply {
            name = info.name
            email = info.email
            phoneNumber = info.phoneNumber
            type = Lead.TYPE_CONTACT_FORM
            reference = property.propertyId
            accountNumber = property.accountLegacy
            listingType = property.listingType
            // Read from the radio group now; the validated state does not carry it.
            preferredContactSource = preferredContact()
        }
        // The contact details are kept for the one-click leads that follow.
        systemPreferences.saveLead(lead)
        SendLeadsTask(this, property, screen, null, null, "form", null, false, lead.preferredContactSource.name, false)
            .sendBackgroundLead(lead)
        if (intent.getBooleanExtra(Constants.EXTRA_FIND_SIMILAR, true)) {
            // An empty list bundle: the game asks for the listing's similar listings itself (post-lead).
            GUIUtils.launchSimilarPropertiesGameActivity(this, bundleOf("PropertyId" to property.propertyId, Constants.EXTRA_BUNDLE to Bundle()))
        }
        // Set before finish so that the caller receives RESULT_OK.
        setResult(RESULT_OK)
        finish()
    }
}
