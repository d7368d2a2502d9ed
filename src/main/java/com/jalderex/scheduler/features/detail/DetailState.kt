/*
 * The states the detail screen renders: loading, canceled after a cancel request, loaded detail
 * data, or an error that may carry a retry callback.
 */
package com.jalderex.scheduler.features.detail

import com.jalderex.scheduler.base.BaseState
import com.jalderex.scheduler.features.detail.model.Detail

sealed class DetailState : BaseState() {

    object Loading : DetailState()

    object Canceled : DetailState()

    data class Data(val data: Detail) : DetailState()

    data class Error(
        val error: Throwable, val message: String, val callback: (() -> Unit)?
    ) : DetailState()
}
