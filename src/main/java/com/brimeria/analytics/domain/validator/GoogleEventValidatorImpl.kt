package com.brimeria.analytics.domain.validator

import com.brimeria.analytics.domain.model.CentralizedEvent

internal class GoogleEventValidatorImpl : GoogleEventValidator {

    override fun validate(firebaseEvent: CentralizedEvent.FirebaseEvent) {
        removeInvalidKeys(firebaseEvent)
    }

    /**
     * An empty name also matches, since the pattern allows zero characters.
     */
    private fun isValidName(name: String): Boolean = name.matches(Regex("[A-Za-z0-9_]*"))

    private fun removeInvalidKeys(event: CentralizedEvent.FirebaseEvent) {
        // The filtered map is discarded, so the event data keeps every key, including invalid
        // ones.
        event.data.filter { !isValidName(it.key) }
    }
}
