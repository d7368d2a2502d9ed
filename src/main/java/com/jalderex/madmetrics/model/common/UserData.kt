package com.jalderex.madmetrics.model.common

/**
 * The ids sent with every event; userId is null while the user is logged out.
 */
data class UserData(
    val anonymousId: String?,
    var userId: String? = null
)
