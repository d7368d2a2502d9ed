/*
 * Screen states of the booking confirmation: loading, done, or failed with a message and a retry
 * callback.
 */
package com.jalderex.scheduler.features.confirmation

import com.jalderex.scheduler.base.BaseState

sealed class ConfirmationState : BaseState() {
    object Loading : ConfirmationState()
    object Success : ConfirmationState()
    data class Error(val error: Throwable, val message: String, val callback: () -> Unit) :
        ConfirmationState()
}
