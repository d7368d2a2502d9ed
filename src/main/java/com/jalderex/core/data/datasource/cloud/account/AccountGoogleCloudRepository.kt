/*
 * Declares the form-encoded exchange of a Google id token, together with the account email, for a
 * session. The reply is emitted through an Observable.
 */
package com.jalderex.core.data.datasource.cloud.account

import com.jalderex.core.domain.entity.account.response.SessionResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Sessions from a Google id token.
 */
interface AccountGoogleCloudRepository {

    @FormUrlEncoded
    @POST("/oauth/google")
    fun login(
        @Field("id_token") idToken: String,
        @Field("email") email: String
    ): Observable<SessionResponse>
}
