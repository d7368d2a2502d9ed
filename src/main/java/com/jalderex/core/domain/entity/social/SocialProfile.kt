package com.jalderex.core.domain.entity.social

import com.google.gson.annotations.SerializedName

/**
 * A user's profile from a social login, with the token that proves it.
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
