/*
 * Builds "<alias> Android <release>" from the client's portal alias and the device's OS release
 * string.
 */
package com.jalderex.core.domain.interactor.common

import com.jalderex.core.Client

/**
 * The User-Agent every API call carries: the brand and the platform.
 */
class UserAgentInteractor(private val client: Client) {
    fun execute(): String = "${client.portal.alias} Android ${android.os.Build.VERSION.RELEASE}"
}
