/*
 * Declares the Retrofit calls for account sessions and the profile. Token calls are form-encoded
 * posts to one path, told apart by grant_type. The other calls send a JSON body or none.
 */
package com.jalderex.core.data.datasource.cloud.account

import com.jalderex.core.domain.entity.account.request.UserRequest
import com.jalderex.core.domain.entity.account.response.SessionResponse
import com.jalderex.core.domain.entity.account.response.UserResponse
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The account API: password sessions, sign-up and the profile.
 */
interface AccountCloudRepository {

    /**
     * grant_type defaults to password, so callers pass only the credentials. The email is sent in
     * the username field.
     */
    @FormUrlEncoded
    @POST("/oauth/token")
    fun login(
        @Field("username") email: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String = "password"
    ): Observable<SessionResponse>

    /**
     * Blocking, for the HTTP client's authenticator.
     */
    @FormUrlEncoded
    @POST("/oauth/token")
    fun refreshToken(
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String = "refresh_token"
    ): Call<SessionResponse>

    /**
     * Deleting the token path ends the session on the server. The Completable only signals success
     * or an error.
     */
    @DELETE("/oauth/token")
    fun logout(): Completable

    @POST("/v1/users")
    fun signUp(@Body userRequest: UserRequest): Observable<Unit>

    @GET("/v1/users/me")
    fun getProfile(): Observable<UserResponse>

    /**
     * Records the consent for the user behind the current session. The request has no body, and
     * its reply is ignored as Unit.
     */
    @POST("/v1/users/me/lgpd-consent")
    fun sendLGPDConsent(): Observable<Unit>
}
