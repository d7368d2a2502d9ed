/*
 * Returns a copy of a Firebase event that keeps only data entries whose keys are made only of
 * ASCII letters, digits and underscores: "item_id" stays and "item-id" is dropped.
 */
package com.brimeria.analytics.domain.validator

import com.brimeria.analytics.domain.model.CentralizedEvent

internal class GoogleEventValidatorImpl : GoogleEventValidator {

    override fun validate(firebaseEvent: CentralizedEvent.FirebaseEvent): CentralizedEvent.FirebaseEvent =
        removeInvalidKeys(firebaseEvent)

    private fun isValidName(name: String): Boolean = name.matches(Regex("[A-Za-z0-9_]*"))

    private fun removeInvalidKeys(event: CentralizedEvent.FirebaseEvent) =
        event.copy(data = event.data.filter { isValidName(it.key) })
}
