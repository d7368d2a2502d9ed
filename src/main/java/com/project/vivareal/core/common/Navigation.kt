/*
 * Builds intents that open the listing page, the promotion list and the similar-listings game by
 * custom action, each limited to this app's package. It also opens the app's store page, falling
 * back to the web page. All helpers live in the companion, so callers need no instance. The EXTRA_
 * keys are the names the receiving screens read their data back from.
 */
package com.project.vivareal.core.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.project.vivareal.pojos.Property

/**
 * Intents to the screens that other modules host; each screen answers its action in this app.
 */
class Navigation {
    companion object {
        const val APP_PACKAGE = "com.project.vivareal"
        const val ACTION_PDP = "$APP_PACKAGE.PDP"
        const val ACTION_PROMOTION = "$APP_PACKAGE.PROMOTION"
        const val ACTION_SIMILAR_GAME = "$APP_PACKAGE.SIMILAR_GAME"
        const val EXTRA_PROPERTY = "property"
        const val EXTRA_SOURCE = "source"
        /**
         * The promotion screen reads its list back under exactly this string, so both sides must
         * use this constant.
         */
        const val EXTRA_PROMOTION_PROPERTIES = "PromotionPropertyListFragment.property_extra"
        /**
         * navPromotion puts this key even when businessId is null, so the receiver finds the key
         * present with a null value.
         */
        const val EXTRA_BUSINESS_ID = "businessId"

        /**
         * setPackage limits intent resolution to components of APP_PACKAGE, so other apps that
         * declare the same action do not receive these intents.
         */
        private fun appIntent(action: String) = Intent(action).setPackage(APP_PACKAGE)

        /**
         * The listing page of property; source names the screen it was opened from.
         */
        fun navPDP(property: Property, source: String): Intent =
            appIntent(ACTION_PDP)
                .putExtra(EXTRA_PROPERTY, property)
                .putExtra(EXTRA_SOURCE, source)

        /** The promotion list of properties, priced by businessId (the legacy business id of the opening list). */
        fun navPromotion(properties: ArrayList<Property>, businessId: String? = null): Intent =
            appIntent(ACTION_PROMOTION).putParcelableArrayListExtra(EXTRA_PROMOTION_PROPERTIES, properties)
                .putExtra(EXTRA_BUSINESS_ID, businessId)

        /**
         * Copies every entry of extras into the intent; a null Bundle yields an intent that
         * carries only the action and the package.
         */
        fun navSimilarGame(extras: Bundle?): Intent =
            appIntent(ACTION_SIMILAR_GAME).apply { extras?.let { putExtras(it) } }

        /**
         * The app's page in the store app, or on the store's site when there is no store app.
         */
        fun navToStore(activity: Activity) {
            // The market scheme resolves only when a store app is installed. Without one,
            // startActivity throws ActivityNotFoundException and the catch opens the web page
            // instead.
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$APP_PACKAGE")))
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$APP_PACKAGE"))
                )
            }
        }
    }
}
