/*
 * Contract for remotely set boolean switches: fetch completes once the values are active, and
 * getToggle then reads one switch by key.
 */
package com.project.vivareal.core.common

import io.reactivex.Completable

/**
 * Feature toggles set remotely.
 */
interface RemoteConfigContract {
    /**
     * Fetches and activates the remote values.
     */
    fun fetch(): Completable

    fun getToggle(key: String): Boolean
}
