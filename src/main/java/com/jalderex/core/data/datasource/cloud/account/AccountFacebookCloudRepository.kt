/*
 * Declares the Facebook-token calls that exchange a token for a session, check a token and confirm
 * an email for it.
 */
package com.jalderex.core.data.datasource.cloud.account

import com.jalderex.core.domain.entity.account.response.SessionResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Sessions from a Facebook access token.
 */
interface AccountFacebookCloudRepository {

    @FormUrlEncoded
    @POST("/oauth/facebook")
    fun login(@Field("access_token") accessToken: String): Observable<SessionResponse>

    /**
     * Sends the token as a query parameter. The body is read as Unit, so only success or failure
     * matters.
     */
    @GET("/oauth/facebook")
    fun check(@Query("access_token") accessToken: String): Observable<Unit>

    /**
     * signed_request may be null, and Retrofit then leaves that field out of the form.
     */
    @FormUrlEncoded
    @POST("/oauth/facebook/email")
    fun confirmEmail(
        @Field("email") email: String,
        @Field("signed_request") signedRequest: String?
    ): Observable<SessionResponse>
}
