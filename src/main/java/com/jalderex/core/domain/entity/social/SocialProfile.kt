/*
 * Holds the fields of a social login's profile; only the two name fields carry Gson names, and the
 * rest use their Kotlin names.
 */
package com.jalderex.core.domain.entity.social

import com.google.gson.annotations.SerializedName

/**
 * The profile a social login gives: Facebook's "me" (read from its JSON) or Google's account.
 */
class SocialProfile {
    var idGoogle: String? = null
    var email: String? = null
    @SerializedName("first_name")
    var firstName: String? = null
    @SerializedName("last_name")
    var lastName: String? = null
    var accessToken: String? = null
}
