package com.jalderex.core.domain.common

import com.jalderex.core.data.datasource.local.account.AccountLocalRepository
import com.jalderex.core.domain.interactor.account.RefreshTokenInteractor
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Simple Interceptor to add refresh token mechanism for OAuth2 Access token.
 * It also prevent more than a consecutive refresh attempt.
 */
class AuthenticatorInterceptor(
    private val accountLocalRepository: AccountLocalRepository,
    private val refreshTokenInteractor: RefreshTokenInteractor
) : Authenticator {

    companion object {
        const val HEADER_RETRY = "xAlfredRetryCount"
        const val HEADER_AUTHORIZATION = "Authorization"
        const val MAX_RETRY = 1
    }

    /**
     * OkHttp calls this after a 401. Returning null gives up and passes the 401 to the caller;
     * returning a request retries it.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        val request = response.request
        // Requests sent without an Authorization header are never retried, so anonymous calls
        // cannot trigger a token refresh.
        if (request.hasAuthorizationToken()) {
            return request.reAuthenticateWithRefreshToken(request.retryCount())
        }
        return null
    }

    /**
     * @return true if the request has an authorization token
     */
    private fun Request.hasAuthorizationToken(): Boolean {
        return this.header(HEADER_AUTHORIZATION)?.isNotEmpty() ?: false
    }

    /**
     * Refresh an Access token using Refresh token. If there is less retry attempts than
     *  MAX_RETRY, it will attempt a request, otherwise, will use null to cause a backoff
     *  @param retryAttemptCount: counter
     */
    @Synchronized
    private fun Request.reAuthenticateWithRefreshToken(retryAttemptCount: Int): Request? {
        // The first retry carries count 1 and passes. Its rewritten request stores 1 in
        // HEADER_RETRY, so a second 401 yields 2 and stops. The result is at most one refresh per
        // original request.
        if (retryAttemptCount > MAX_RETRY) return null
        val refreshToken = accountLocalRepository.getRefreshToken()

        // Without a refresh token no refresh is possible, so the stored account is cleared.
        if (refreshToken.isNullOrEmpty()) {
            accountLocalRepository.deleteAccount()
            return null
        }

        val response = refreshTokenInteractor.execute()
        val token = response?.accessToken
        // A failed or empty refresh also clears the account, which forces a new login instead of
        // repeated 401s.
        if (token != null) {
            return rewriteRequest(retryAttemptCount, token)
        } else {
            accountLocalRepository.deleteAccount()
        }
        return null
    }

    /**
     * No HEADER_RETRY header means this is the first failure, so the count is 1. A stored value of
     * 1 becomes 2.
     */
    private fun Request.retryCount(): Int =
        this.header(HEADER_RETRY)
            ?.let {
                it.toInt() + 1
            } ?: 1

    /**
     * The retry count is written on the request so the next authenticate call can read it back.
     */
    private fun Request.rewriteRequest(retryAttemptCount: Int, accessToken: String): Request? {
        return this.newBuilder()
            ?.header(HEADER_AUTHORIZATION, "Bearer $accessToken")
            ?.header(HEADER_RETRY, retryAttemptCount.toString())
            ?.build()
    }
}
