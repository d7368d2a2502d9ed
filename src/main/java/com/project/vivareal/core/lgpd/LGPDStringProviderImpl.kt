/*
 * A resource-backed provider whose notice choice is fixed by the two flags given at construction;
 * the flags are never re-read, so a new instance is needed after a login or a consent change.
 */
package com.project.vivareal.core.lgpd

import android.content.Context
import com.project.vivareal.R

/**
 * A signed-in user who has not yet agreed to the current terms reads that going on means agreeing;
 * everyone else reads that signing up does.
 */
class LGPDStringProviderImpl(
    override val context: Context,
    private val isUserLogged: Boolean,
    private val hasConsent: Boolean
) : LGPDStringProvider {

    override fun notice(): String = context.getString(
        if (isUserLogged && !hasConsent) R.string.lgpd_notice_update else R.string.lgpd_notice_sign_up
    )

    override fun termsLabel(): String = context.getString(R.string.lgpd_terms_label)

    override fun privacyLabel(): String = context.getString(R.string.lgpd_privacy_label)
}
