/*
 * Lets the notice text come from resources while the link handlers reuse the same context.
 * termsLabel and privacyLabel must appear verbatim in the formatted notice, or
 * PrivacyTermsTextFactory finds no place for their links.
 */
package com.project.vivareal.core.lgpd

import android.content.Context

/**
 * The texts of the privacy-terms notice and the screens its links open.
 */
interface LGPDStringProvider {
    val context: Context

    /** The notice, with %1$s for the terms link and %2$s for the privacy-policy link. */
    fun notice(): String

    fun termsLabel(): String

    fun privacyLabel(): String
}
