package com.project.vivareal.remoteconfig.provider

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.project.vivareal.core.common.RemoteConfigContract
import com.project.vivareal.remoteconfig.common.RemoteConfigKeys
import io.reactivex.Completable

/**
 * Feature toggles from Firebase Remote Config. Until a fetch is activated, the defaults set by
 * RemoteConfigModuleImpl are served.
 */
class RemoteConfigProvider(private val remoteConfig: FirebaseRemoteConfig) : RemoteConfigContract {

    override fun fetch(): Completable = Completable.create { emitter ->
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                emitter.onComplete()
            } else {
                emitter.onError(task.exception ?: IllegalStateException("Remote config fetch failed"))
            }
        }
    }

    override fun getToggle(key: String): Boolean = remoteConfig.getBoolean(key)

    /**
     * The values last activated, read without fetching.
     */
    fun cachedValues(): CachedValues = CachedValues()

    inner class CachedValues {
        fun isEnabled(key: RemoteConfigKeys): Boolean = remoteConfig.getBoolean(key.actualKey)
    }
}
