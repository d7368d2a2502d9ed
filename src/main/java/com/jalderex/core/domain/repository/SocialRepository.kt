/*
 * login returns a PublishSubject, which replays nothing, so subscribe before the result can
 * arrive. The host must also forward its onActivityResult here for any result to be emitted.
 */
package com.jalderex.core.domain.repository

import android.content.Intent
import androidx.fragment.app.Fragment
import com.jalderex.core.domain.entity.social.SocialProfile
import io.reactivex.subjects.PublishSubject

/**
 * A social login (Facebook or Google) started from a fragment; the result comes through the
 * subject once the login screen returns to onActivityResult.
 */
interface SocialRepository {
    /**
     * Both permissions and extraInfo may be null.
     */
    fun login(fragment: Fragment, permissions: List<String>?, extraInfo: Map<String, String?>?): PublishSubject<SocialProfile>

    fun logout()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
