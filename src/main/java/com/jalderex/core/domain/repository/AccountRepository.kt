/*
 * Describes the account API calls in RxJava form. The login variants return the new
 * SessionResponse, while calls typed Observable<Unit> or Completable carry only success or
 * failure. getAccessToken and refreshToken are plain blocking calls.
 */
package com.jalderex.core.domain.repository

import com.jalderex.core.domain.entity.account.request.UserRequest
import com.jalderex.core.domain.entity.account.response.SessionResponse
import com.jalderex.core.domain.entity.account.response.UserResponse
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The user's account on the account API. Each login stores the session it gets on the device.
 */
interface AccountRepository {
    fun login(email: String, password: String): Observable<SessionResponse>

    fun loginFacebook(accessToken: String): Observable<SessionResponse>

    fun loginGoogle(idToken: String, email: String): Observable<SessionResponse>

    /**
     * Fails when the Facebook user has no account here yet.
     */
    fun checkFacebook(accessToken: String): Observable<Unit>

    /**
     * signedRequest may be null; as with the logins, success yields a SessionResponse.
     */
    fun confirmFacebookEmail(email: String, signedRequest: String?): Observable<SessionResponse>

    /**
     * Unlike the logins, sign-up yields no session, only completion.
     */
    fun signUp(userRequest: UserRequest): Observable<Unit>

    /**
     * The stored profile, or the API's when there is none or forceRefresh is set.
     */
    fun loadProfile(forceRefresh: Boolean): Observable<UserResponse>

    fun sendLGPDConsent(): Observable<Unit>

    /**
     * Ends the session on the API, then forgets it here.
     */
    fun logout(): Completable

    /**
     * The result may be null, so callers must handle having no token.
     */
    fun getAccessToken(): String?

    /**
     * Trades the stored refresh token for a new session and stores it; null when that fails.
     * Blocking: it runs on the HTTP client's thread.
     */
    fun refreshToken(): SessionResponse?
}
