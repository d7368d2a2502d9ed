/*
 * Runs Google Sign-In from a fragment and reports the account as a SocialProfile through a
 * PublishSubject. While no account is stored, login builds the client via setup. It then starts
 * the sign-in intent under RC_SIGN_IN, completes the previous subject and returns a fresh one. The
 * host must route onActivityResult here. Results carrying that code go to handleSignInResult,
 * which emits the profile and completes, or turns an ApiException into onError.
 */
package com.jalderex.core.data.repository

import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.jalderex.core.domain.entity.social.SocialProfile
import com.jalderex.core.domain.repository.SocialRepository
import io.reactivex.subjects.PublishSubject

open class GoogleSocialRepositoryImpl : SocialRepository {
    /**
     * The same request code starts the sign-in intent and is checked in onActivityResult to
     * recognise its result.
     */
    private val RC_SIGN_IN = 34223
    private var googleSignInClient: GoogleSignInClient? = null
    private var googleSignInAccount: GoogleSignInAccount? = null
    private var publishLoginResult: PublishSubject<SocialProfile>? = null

    override fun login(
        fragment: Fragment,
        permissions: List<String>?,
        extraInfo: Map<String, String?>?
    ): PublishSubject<SocialProfile> {

        if (googleSignInAccount == null) {
            setup(fragment, extraInfo)
        }

        val signInIntent = googleSignInClient?.signInIntent
        // If the fragment had no activity during setup, the client is null and no sign-in starts.
        signInIntent?.let { fragment.startActivityForResult(it, RC_SIGN_IN) }

        // Completing the old subject before replacing it ends earlier subscriptions instead of
        // leaving them waiting.
        publishLoginResult?.onComplete()
        publishLoginResult = PublishSubject.create()
        return publishLoginResult!!
    }

    override fun logout() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    private fun setup(fragment: Fragment, extraInfo: Map<String, String?>?) {

        val signInOptionsBuilder: GoogleSignInOptions.Builder =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
        // An ID token is requested only when extraInfo has a non-null GOOGLE_KEY entry. That ID
        // token is what handleSignInResult stores as the profile's accessToken.
        extraInfo?.let {
            extraInfo["GOOGLE_KEY"]?.let { signInOptionsBuilder.requestIdToken(it) }
        }

        // The client is null when the fragment is not attached to an activity.
        googleSignInClient = fragment.activity?.let {
            GoogleSignIn.getClient(it, signInOptionsBuilder.build())
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult rethrows a failed task's exception as ApiException, which the catch below
            // reports through onError.
            val account = completedTask.getResult(ApiException::class.java)
            account?.let {
                val profile = SocialProfile().apply {
                    account.let {
                        idGoogle = it.id
                        email = it.email
                        firstName = it.givenName
                        lastName = it.familyName
                        accessToken = it.idToken
                    }
                }
                publishLoginResult?.onNext(profile)
            }
            // The subject completes even when the account is null, so subscribers then see
            // completion with no value.
            publishLoginResult?.onComplete()
        } catch (e: ApiException) {
            publishLoginResult?.onError(e)
        }
    }
}
