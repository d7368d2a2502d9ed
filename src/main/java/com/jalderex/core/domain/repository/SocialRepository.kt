package com.jalderex.core.domain.repository

import android.content.Intent
import androidx.fragment.app.Fragment
import com.jalderex.core.domain.entity.social.SocialProfile
import io.reactivex.subjects.PublishSubject

/**
 * A social network's login; the subject emits the profile once the host forwards the result.
 */
interface SocialRepository {
    fun login(fragment: Fragment, permissions: List<String>?, extraInfo: Map<String, String?>?): PublishSubject<SocialProfile>
    fun logout()
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
