/*
 * Runs the email, Facebook and Google sign-in flows and publishes their progress as `LoginState`
 * values. Each flow feeds a `SessionResponse` observable into one shared chain. That chain stores
 * the token, sends the consent request, loads the profile, builds a `User` and signs it in.
 * Subscriptions go into the base class's `disposables`. Consent failures are reported separately
 * through `errorLiveData`.
 */
package com.project.vivareal.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalderex.core.domain.entity.account.response.SessionResponse
import com.jalderex.core.domain.entity.account.response.UserResponse
import com.jalderex.core.domain.interactor.account.CheckFacebookInteractor
import com.jalderex.core.domain.interactor.account.ConfirmFacebookEmailInteractor
import com.jalderex.core.domain.interactor.account.LoadProfileInteractor
import com.jalderex.core.domain.interactor.account.LoginFacebookInteractor
import com.jalderex.core.domain.interactor.account.LoginGoogleInteractor
import com.jalderex.core.domain.interactor.account.LoginInteractor
import com.jalderex.core.domain.interactor.account.SendLGPDConsentInteractor
import com.project.vivareal.core.common.SystemPreferences
import com.project.vivareal.core.controllers.UserController
import com.project.vivareal.core.exceptions.FacebookMissingEmailException
import com.project.vivareal.core.ext.disposedBy
import com.project.vivareal.core.ext.mainThreadSafe
import com.project.vivareal.pojos.AccountToken
import com.project.vivareal.pojos.User
import com.project.vivareal.user.LoginState
import com.project.vivareal.viewmodel.BaseViewModel
import io.reactivex.Observable
import org.koin.java.KoinJavaComponent.inject

class LoginViewModel : BaseViewModel<LoginState>(LoginState.Normal) {

    private val checkFacebookInteractor by inject<CheckFacebookInteractor>(
        CheckFacebookInteractor::class.java
    )
    private val confirmFacebookEmailInteractor by inject<ConfirmFacebookEmailInteractor>(
        ConfirmFacebookEmailInteractor::class.java
    )

    private val loginFacebookInteractor by inject<LoginFacebookInteractor>(LoginFacebookInteractor::class.java)
    private val loginGoogleInteractor by inject<LoginGoogleInteractor>(LoginGoogleInteractor::class.java)
    private val loginInteractor by inject<LoginInteractor>(LoginInteractor::class.java)
    private val loadProfileInteractor by inject<LoadProfileInteractor>(LoadProfileInteractor::class.java)
    private val systemPreferences by inject<SystemPreferences>(SystemPreferences::class.java)
    private val userController by inject<UserController>(UserController::class.java)
    private val sendLgpdConsentInteractor by inject<SendLGPDConsentInteractor>(SendLGPDConsentInteractor::class.java)
    /**
     * In the code shown here, only a failed consent request is posted to this, so observers of
     * `errorLiveData` see those errors and not login failures.
     */
    private val mutableResult: MutableLiveData<Throwable> = MutableLiveData()
    val errorLiveData: LiveData<Throwable>
        get() = mutableResult

    /**
     * `provider` is both the tag stored on the created `User` and the tag attached to every
     * `Error` state this chain posts.
     */
    private fun handleSessionResponseObservable(
        observable: Observable<SessionResponse>,
        provider: String
    ) {

        // `Loading(true)` is posted once per subscription. `Loading(false)` is tied to completion
        // of the session observable itself, not to the chained consent and profile steps.
        observable
            .doOnSubscribe { _state.postValue(LoginState.Loading(true)) }
            .doOnComplete { _state.postValue(LoginState.Loading(false)) }
            .doOnError {
                // An error from the session request is seen here and also reaches the subscribe
                // error callback through the flatMaps, so observers receive an `Error` state for
                // it twice.
                _state.postValue(
                    LoginState.Error(
                        it,
                        provider
                    )
                )
            }
            .flatMap {
                // The token is stored before the consent and profile requests are created, and it
                // is stored even if a later step fails.
                this.saveSessionToken(it)
                // A failed consent request is reported but does not stop the login
                sendLgpdConsentInteractor.execute()
                    .doOnError { error -> mutableResult.postValue(error) }
                    .onErrorResumeNext(Observable.just(Unit))
                    .mainThreadSafe()
            }
            .flatMap {
                // Each consent emission, including the `Unit` substituted on failure, triggers one
                // profile load. Its `UserResponse` feeds `createUser`.
                loadProfileInteractor.execute(true).mainThreadSafe()
            }
            .subscribe({
                // Also signs the user in through UserController before Success is posted.
                val user = createUser(it, provider)

                // `postValue` lets this run off the main thread, and only the latest pending value
                // is delivered if several are posted quickly.
                _state.postValue(LoginState.Success(user))
            }, { _state.postValue(LoginState.Error(it, provider)) }).disposedBy(disposables)
    }

    fun loginWithEmail(email: String, password: String) {
        val observable = loginInteractor.execute(email, password)

        // "VR" marks email/password logins. It is the value stored in `user.provider`.
        handleSessionResponseObservable(observable.mainThreadSafe(), "VR")
    }

    fun loginWithFacebook(fbToken: String) {
        val observable = loginFacebookInteractor.execute(fbToken)

        handleSessionResponseObservable(observable.mainThreadSafe(), "FACEBOOK")
    }

    fun loginWithGoogle(googleToken: String, email: String) {
        val observable = loginGoogleInteractor.execute(googleToken, email)

        handleSessionResponseObservable(observable.mainThreadSafe(), "GOOGLE")
    }

    /**
     * Takes only the first email and the first phone. Either field stays null when its list is
     * null or empty. For example, `emails = []` gives `email = null`.
     */
    fun createUser(userResponse: UserResponse, provider: String): User {
        val user = User()
        user.name = userResponse.name
        user.id = userResponse.uuid
        user.email = userResponse.emails?.firstOrNull()?.email
        user.phoneNumber = userResponse.phones?.firstOrNull()?.number
        user.provider = provider

        // This side effect means every call registers the user with `UserController`, not just
        // builds a `User`.
        userController.login(user)

        return user
    }

    fun saveSessionToken(response: SessionResponse) {
        val token = AccountToken(
            response.accessToken,
            response.refreshToken,
            response.expiresIn ?: 0L
        )
        systemPreferences.saveToken(token)
    }

    /**
     * Runs the check as its own subscription, then, for each value it emits, starts a full
     * `loginWithFacebook` flow, which posts `Loading(true)` again.
     */
    fun checkFacebook(fbToken: String) {
        checkFacebookInteractor.execute(fbToken).mainThreadSafe()
            .doOnSubscribe { _state.postValue(LoginState.Loading(true)) }
            .doOnComplete { _state.postValue(LoginState.Loading(false)) }
            .doOnError { _state.postValue(LoginState.Error(it, "FACEBOOK")) }
            .subscribe(
                {
                    loginWithFacebook(fbToken)
                },
                {
                    _state.postValue(LoginState.Error(it, "FACEBOOK"))
                }
            ).disposedBy(disposables)
    }

    fun confirmFacebookEmail(user: User) {
        // Without an email, no request is made and the missing-email error is posted at once under
        // the "FACEBOOK" provider tag.
        if (user.email != null) {
            handleSessionResponseObservable(
                confirmFacebookEmailInteractor.execute(
                    user.email!!,
                    user.fbSignedRequest
                ).mainThreadSafe(),
                "FACEBOOK"
            )
        } else {
            _state.postValue(
                LoginState.Error(
                    FacebookMissingEmailException(),
                    "FACEBOOK"
                )
            )
        }
    }
}
