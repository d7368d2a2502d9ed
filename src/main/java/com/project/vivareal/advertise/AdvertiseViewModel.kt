/*
 * Maps each advertise action to its analytics call, always passing the user injected at
 * construction; the exhaustive when covers both event types.
 */
package com.project.vivareal.advertise

import androidx.lifecycle.ViewModel

import com.project.vivareal.core.common.IAnalyticsManager
import com.project.vivareal.pojos.User

class AdvertiseViewModel(private val analyticsManager: IAnalyticsManager,
                         private val user: User) : ViewModel() {

    enum class AdvertiseEventType {
        BROWSER,
        PHONE
    }

    fun trackAdvertiseEvent(type: AdvertiseEventType) {
        when(type) {
            AdvertiseEventType.BROWSER -> analyticsManager.sendAdvertiseButtonClicked(user)
            AdvertiseEventType.PHONE -> analyticsManager.sendAdvertisePhoneClicked(user)
        }
    }
}
