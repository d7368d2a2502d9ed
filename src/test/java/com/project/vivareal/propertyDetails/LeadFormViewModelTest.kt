/*
 * Tests LeadFormViewModel directly, with real preferences and validator and a dynamic proxy for
 * AccountRepository that counts consent calls. Rx schedulers are made synchronous before each
 * test. state() then drains the main looper and reads the last state the LiveData published.
 * Whether a token is stored decides whether consent stays on the device or is sent through the
 * repository.
 */
package com.project.vivareal.propertyDetails

import android.os.Looper
import com.jalderex.core.domain.interactor.account.SendLGPDConsentInteractor
import com.jalderex.core.domain.repository.AccountRepository
import com.project.vivareal.core.common.SystemPreferences
import com.project.vivareal.core.controllers.UserController
import com.project.vivareal.core.managers.LeadValidator
import com.project.vivareal.core.managers.PrivacyTermConsentManager
import com.project.vivareal.pojos.AccountToken
import com.project.vivareal.propertyDetails.viewmodel.LeadFormViewModel
import com.project.vivareal.propertyDetails.viewmodel.states.LeadFormState
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class LeadFormViewModelTest {

    /**
     * Real preferences in the Robolectric app, so saving a token really changes the logged-in
     * check.
     */
    private val preferences = SystemPreferences(RuntimeEnvironment.getApplication())
    private var consentsSent = 0
    /**
     * Any repository method other than sendLGPDConsent fails check with an IllegalStateException.
     * That call is counted and returns a single Unit.
     */
    private val accounts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRepository::class.java)) { _, method, _ ->
        check(method.name == "sendLGPDConsent")
        consentsSent++
        Observable.just(Unit)
    } as AccountRepository
    /**
     * The manager and the view model share the same preferences, so consent saved by one is seen
     * by userHasAlreadyConsentedToPrivacyTerms.
     */
    private val viewModel = LeadFormViewModel(
        PrivacyTermConsentManager(preferences, UserController(preferences), SendLGPDConsentInteractor(accounts)),
        LeadValidator()
    )

    @Before
    fun immediateSchedulers() {
        // Trampoline runs io and main-thread work on the calling thread, so results are ready when
        // the test reads them.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    /**
     * Fails with a NullPointerException if the view model has published no state yet.
     */
    private fun state(): LeadFormState {
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value!!
    }

    @Test
    fun validLeadPassesWithTheRawPhone() {
        viewModel.validateLeadInfo("Ana", "ana@mail.com", "(11) 98765-4321", true)
        // Arguments go in as name, e-mail, phone; the state holds name, phone, e-mail. The phone
        // is kept exactly as typed, punctuation included.
        assertEquals(LeadFormState.LeadFormValidInfo("Ana", "(11) 98765-4321", "ana@mail.com"), state())
    }

    @Test
    fun everyFailingFieldIsReported() {
        viewModel.validateLeadInfo("", "ana@", "(11) 8765", true)
        // Map equality ignores order, so this checks only that all three failing fields are
        // reported, each with its message.
        assertEquals(
            mapOf(
                R.id.et_email to R.string.label_lead_inform_email,
                R.id.et_phone to R.string.label_lead_inform_phone,
                R.id.et_name to R.string.label_lead_inform_mame
            ),
            (state() as LeadFormState.LeadFormValidationErrors).errors
        )
        // A phone that is not required is not checked.
        viewModel.validateLeadInfo("Ana", "ana@mail.com", "", false)
        // With an empty phone and phone not required, the same inputs are valid.
        assertTrue(state() is LeadFormState.LeadFormValidInfo)
    }

    @Test
    fun consentWithoutLoginIsKeptOnTheDevice() {
        viewModel.saveUserConsent(true)
        assertEquals(LeadFormState.UserConsentSaved(true), state())
        // No token is saved, so nothing reaches the repository, yet the consent is still
        // remembered.
        assertEquals(0, consentsSent)
        assertTrue(viewModel.userHasAlreadyConsentedToPrivacyTerms())
    }

    @Test
    fun consentOfALoggedUserGoesToTheAccount() {
        // A saved token makes the user count as logged in, so consent goes to the account exactly
        // once.
        preferences.saveToken(AccountToken("token", "refresh", 3600))
        viewModel.saveUserConsent(true)
        assertEquals(LeadFormState.UserConsentSaved(true), state())
        assertEquals(1, consentsSent)
    }
}
