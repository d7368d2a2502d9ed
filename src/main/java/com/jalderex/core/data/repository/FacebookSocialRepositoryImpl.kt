/*
 * Runs Facebook login as a SocialRepository and reports the outcome through an RxJava
 * PublishSubject. login lazily creates the CallbackManager, registers the callback with the
 * LoginManager, starts the read-permission flow and returns a new subject. The host must forward
 * results to onActivityResult so the callback fires. On success the Graph repository loads the
 * profile, which is emitted before the subject completes. Cancel completes without a value, and
 * errors are passed on.
 */
package com.jalderex.core.data.repository

import android.content.Intent
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.jalderex.core.domain.entity.social.SocialProfile
import com.jalderex.core.domain.repository.SocialRepository
import io.reactivex.subjects.PublishSubject

open class FacebookSocialRepositoryImpl(private val graphRepository: FacebookGraphRepository) : SocialRepository {
    var loginManager: LoginManager? = null
    private var callbackManager: CallbackManager? = null
    private var publishLoginResult: PublishSubject<SocialProfile>? = null

    /**
     * Built during construction, but it reads publishLoginResult only when invoked, so events
     * reach the subject of the most recent login call.
     */
    var facebookCallBack: FacebookCallback<LoginResult> = createFacebookCallBack()

    private fun createFacebookCallBack(): FacebookCallback<LoginResult> {
        return object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                loadProfile(result = result)
            }

            override fun onCancel() {
                publishLoginResult?.onComplete()
            }

            override fun onError(error: FacebookException) {
                publishLoginResult?.onError(error)
            }
        }
    }
    private fun onMeRequestSuccessful(socialProfile: SocialProfile) {
        publishLoginResult?.onNext(socialProfile)
        publishLoginResult?.onComplete()
    }

    fun loadProfile(result: LoginResult){
        graphRepository.meRequest(result.accessToken, ::onMeRequestSuccessful)
    }

    override fun login(
        fragment: Fragment,
        permissions: List<String>?,
        extraInfo: Map<String, String?>?
    ): PublishSubject<SocialProfile> {

        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create()
        }
        // Registration runs only on the first login; later calls reuse the same manager,
        // CallbackManager and callback.
        if (loginManager == null) {
            loginManager = LoginManager.getInstance()
            loginManager?.registerCallback(callbackManager, facebookCallBack)
        }

        // With null permissions, the request asks for public_profile and email.
        val scopes = permissions
            ?: listOf("public_profile", "email")
        loginManager?.logInWithReadPermissions(fragment, scopes)

        // Each call replaces the previous subject, and later callback events go to this one.
        publishLoginResult = PublishSubject.create()
        return publishLoginResult!!
    }

    override fun logout() {
        LoginManager.getInstance().logOut()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }
}
