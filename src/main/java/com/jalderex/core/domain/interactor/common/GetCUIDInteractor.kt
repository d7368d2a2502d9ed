/*
 * Returns the id from AndroidIdProvider on each call; nothing is cached or transformed here.
 */
package com.jalderex.core.domain.interactor.common

import com.jalderex.core.data.datasource.local.cuid.AndroidIdProvider

/**
 * The id this device sends as its client id (fingerprint) with leads and requests.
 */
class GetCUIDInteractor(private val androidIdProvider: AndroidIdProvider) {
    fun execute(): String = androidIdProvider.getAndroidId()
}
