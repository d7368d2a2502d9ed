/*
 * Exercises shared helpers only through the screens that use them: the lead form's phone field,
 * the account screen's three links and the contacted-properties fragment's sign-up error handling.
 * Each test builds its activity with Robolectric and acts on a view or calls the handler directly.
 * It then reads the platform's result: the field text, the next started intent or the latest alert
 * dialog.
 */
package com.project.vivareal.core.common

import android.content.Intent
import android.widget.EditText
import com.project.vivareal.R
import com.project.vivareal.VivaApplication
import com.project.vivareal.account.StandInAppTest
import com.project.vivareal.activity.AccountActivity
import com.project.vivareal.activity.ContactedPropertiesActivity
import com.project.vivareal.core.exceptions.ServerResponseException
import com.project.vivareal.fragment.ContactedPropertiesFragment
import com.project.vivareal.propertyDetails.LeadFormActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The shared pieces through their callers: the lead form's phone mask, the account links' custom tabs, the sign-up error dialogs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class SharedPiecesTest : StandInAppTest() {

    @Test
    fun leadFormMasksMobileAndLandLineNumbers() {
        val phone = Robolectric.buildActivity(LeadFormActivity::class.java).setup().get().findViewById<EditText>(R.id.et_phone)
        // Eleven digits get the mobile shape, with a five-digit block before the hyphen.
        phone.setText("11987654321")
        assertEquals("(11) 98765-4321", phone.text.toString())
        // Deleting the separators stops the platform formatter until the field is empty again.
        phone.setText("")
        // Ten digits get the land-line shape, with a four-digit block before the hyphen.
        phone.setText("1133334444")
        assertEquals("(11) 3333-4444", phone.text.toString())
    }

    @Test
    fun accountLinksOpenTheirCustomTabs() {
        val activity = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        // The clicks run in order, and each started intent is consumed right away.
        // nextStartedActivity hands back the earliest unread intent, so the list of data strings
        // lines up with the three ids in order.
        val urls = listOf(R.id.txt_terms, R.id.txt_policy, R.id.txt_help_center).map {
            activity.findViewById<android.view.View>(it).performClick()
            shadowOf(activity).nextStartedActivity.also { tab -> assertEquals(Intent.ACTION_VIEW, tab.action) }.dataString
        }
        assertEquals(listOf("https://www.realty-group.example/v2/terms.html", "https://www.realty-group.example/v2/privacy.html",
            "https://www.realty-portal.example/ajuda"), urls)
    }

    @Test
    fun signUpErrorsShowTheirDialogs() {
        val activity = Robolectric.buildActivity(ContactedPropertiesActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.contacted_properties_fragment) as ContactedPropertiesFragment
        // Reads the newest dialog on each call, so each assertion sees the dialog opened by the
        // call just before it.
        fun message() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

        // A server error that carries WRONG_PROVIDER is expected to show the
        // account-already-exists text, not the generic one.
        fragment.onSignUpError(ServerResponseException("WRONG_PROVIDER"))
        assertEquals(activity.getString(R.string.label_user_vr_already_exist), message())
        // A Google account without token or e-mail ends here with no exception at all.
        fragment.onSignUpError(null)
        assertEquals(activity.getString(R.string.label_unexpected_error), message())
    }
}
