/*
 * Wraps viewModelScope.launch so that a failure reaches a callback instead of the scope's
 * exception handling. The caller picks the dispatcher.
 */
package com.jalderex.rentalsscheduler.ui.extension

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Runs block in the view model's scope on context; any failure but a cancellation goes to onError.
 */
fun ViewModel.launchSafely(
    onError: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit,
    context: CoroutineContext
) = viewModelScope.launch(context) {
    try {
        block()
    } catch (cancel: CancellationException) {
        // Rethrown so that cancellation, such as when the view model is cleared, stops the
        // coroutine and never reaches onError.
        throw cancel
    } catch (error: Throwable) {
        // Caught inside the coroutine, so other coroutines in the scope keep running.
        onError(error)
    }
}
