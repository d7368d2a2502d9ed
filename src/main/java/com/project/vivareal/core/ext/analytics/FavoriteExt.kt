package com.project.vivareal.core.ext.analytics

import com.project.vivareal.analytics.Analytics

/**
 * A listing saved (favorite true) or removed from the saved list, with the screen it happened on.
 */
fun Analytics.sendFavoriteClickedEvent(
    favorite: Boolean,
    listingId: String,
    businessType: String?,
    origin: String?
) = track(
    AppEvent(
        "FavoriteClicked", "ACTION", 1,
        mapOf(
            "favorite" to favorite,
            "listing_id" to listingId,
            "business_type" to businessType,
            "origin" to origin
        )
    )
)
