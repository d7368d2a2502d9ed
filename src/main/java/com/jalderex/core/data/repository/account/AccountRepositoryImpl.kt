/*
 * Handles the user account's login, sign-up, profile and session by combining the account API, the
 * googleCloud and facebookCloud sources and the local account store. Login streams first pass
 * through accountErrors, which turns chosen HTTP statuses into AccountException subtypes. They
 * then pass through stored, which saves every session that is emitted. An error never reaches
 * doOnNext, so a failed login saves nothing. The profile comes from local storage unless a refresh
 * is asked for. Logout clears local data whatever the server answers.
 */
package com.jalderex.core.data.repository.account

import com.jalderex.core.Client
import com.jalderex.core.data.datasource.cloud.account.AccountCloudRepository
import com.jalderex.core.data.datasource.cloud.account.AccountFacebookCloudRepository
import com.jalderex.core.data.datasource.cloud.account.AccountGoogleCloudRepository
import com.jalderex.core.data.datasource.local.account.AccountLocalRepository
import com.jalderex.core.domain.entity.account.request.UserRequest
import com.jalderex.core.domain.entity.account.response.SessionResponse
import com.jalderex.core.domain.entity.account.response.UserResponse
import com.jalderex.core.domain.repository.AccountRepository
import com.jalderex.core.domain.exception.AccountException
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.HttpException

class AccountRepositoryImpl(
    private val cloud: AccountCloudRepository,
    private val local: AccountLocalRepository,
    private val googleCloud: AccountGoogleCloudRepository,
    private val facebookCloud: AccountFacebookCloudRepository,
    private val client: Client
) : AccountRepository {

    /**
     * The session is saved before it is passed on, so downstream subscribers always find it
     * already in the local store.
     */
    private fun Observable<SessionResponse>.stored() = doOnNext { local.saveSession(it) }

    /** The API's HTTP status, where it names an account error, as that error. */
    private fun <T> Observable<T>.accountErrors(vararg codes: Pair<Int, () -> AccountException>): Observable<T> =
        onErrorResumeNext(io.reactivex.functions.Function { e: Throwable ->
            val mapped = (e as? HttpException)?.let { http -> codes.firstOrNull { it.first == http.code() } }
            // The exception is built only when a code matches, and with duplicate codes the first
            // pair wins. Non-HTTP errors and unlisted statuses pass through unchanged. Example: a
            // 403 from login becomes TemporaryPasswordMatchesException, while a 500 stays the
            // original HttpException.
            Observable.error<T>(mapped?.second?.invoke() ?: e)
        })

    override fun login(email: String, password: String) = cloud.login(email, password)
        .accountErrors(
            401 to { AccountException.CredentialsExceptions() },
            403 to { AccountException.TemporaryPasswordMatchesException() },
            422 to { AccountException.EmailNotVerifiedException() }
        )
        .stored()

    override fun loginFacebook(accessToken: String) = facebookCloud.login(accessToken)
        .accountErrors(404 to { AccountException.FacebookNotExistsException() })
        .stored()

    /**
     * Errors from googleCloud are not mapped, so HTTP failures reach the caller as raw exceptions.
     */
    override fun loginGoogle(idToken: String, email: String) = googleCloud.login(idToken, email).stored()

    /**
     * Only checks the token; no session is stored.
     */
    override fun checkFacebook(accessToken: String): Observable<Unit> = facebookCloud.check(accessToken)

    override fun confirmFacebookEmail(email: String, signedRequest: String?) =
        facebookCloud.confirmEmail(email, signedRequest).stored()

    /**
     * A 409 becomes EmailAlreadyExistsException. Sign-up stores no session, so the caller must log
     * in afterwards to get one.
     */
    override fun signUp(userRequest: UserRequest): Observable<Unit> = cloud.signUp(userRequest)
        .accountErrors(409 to { AccountException.EmailAlreadyExistsException() })

    override fun loadProfile(forceRefresh: Boolean): Observable<UserResponse> {
        val stored = local.getProfile()
        // Without forceRefresh, a stored profile is returned at once with no network call. When
        // forceRefresh is set, or nothing is stored, the cloud profile is fetched and saved as it
        // arrives.
        if (!forceRefresh && stored != null) return Observable.just(stored)
        return cloud.getProfile().doOnNext { local.saveProfile(it) }
    }

    override fun sendLGPDConsent(): Observable<Unit> = cloud.sendLGPDConsent()

    /**
     * onErrorComplete turns any server failure into completion, so local account data is deleted
     * even when the remote logout fails.
     */
    override fun logout(): Completable = cloud.logout()
        .onErrorComplete()
        .doOnComplete { local.deleteAccount() }

    override fun getAccessToken(): String? = local.getAccessToken()

    /**
     * execute() blocks the calling thread. The result is null when no refresh token is stored,
     * when the call throws, or when the response has no body, as with a non-2xx status. The new
     * session is saved only when one comes back.
     */
    override fun refreshToken(): SessionResponse? {
        val refreshToken = local.getRefreshToken() ?: return null
        return runCatching { cloud.refreshToken(refreshToken).execute().body() }
            .getOrNull()
            ?.also { local.saveSession(it) }
    }
}
