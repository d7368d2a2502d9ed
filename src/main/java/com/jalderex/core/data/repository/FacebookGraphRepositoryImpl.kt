/*
 * Fetches the user's Facebook profile with an asynchronous Graph "me" request, parses the returned
 * JSON into a SocialProfile with Gson, attaches the token string and hands the profile to the
 * callback.
 */
package com.jalderex.core.data.repository

import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.google.gson.Gson
import com.jalderex.core.domain.entity.social.SocialProfile

class FacebookGraphRepositoryImpl : FacebookGraphRepository {
    override fun meRequest(accessToken: AccessToken, callback: (SocialProfile) -> Unit) {
        val request = GraphRequest.newMeRequest(accessToken) { json, _ ->
            val profile = Gson().fromJson(json.toString(), SocialProfile::class.java)
            // When Gson yields null, the callback is not called at all.
            if (profile != null) {
                profile.accessToken = accessToken.token
                callback(profile)
            }
        }
        val parameters = Bundle()
        parameters.putString("fields", "id,name,first_name,last_name,link,email")
        request.parameters = parameters
        request.executeAsync()
    }
}
