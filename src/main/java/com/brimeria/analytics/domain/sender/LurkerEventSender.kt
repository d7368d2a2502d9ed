/*
 * Sends Lurker events asynchronously. Each call launches a coroutine that first mirrors a request
 * to the debugger when a debug URL is configured, and then posts the whole request list to the
 * Lurker repository.
 */
package com.brimeria.analytics.domain.sender

import com.brimeria.analytics.domain.config.AnalyticsConfig
import com.brimeria.analytics.domain.model.CentralizedEvent
import com.brimeria.analytics.domain.repository.LurkerDebuggerRepository
import com.brimeria.analytics.domain.repository.LurkerRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LurkerEventSender(
    private val lurkerRepository: LurkerRepository,
    private val lurkerDebuggerRepository: LurkerDebuggerRepository,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : EventSender<CentralizedEvent.LurkerEvent> {

    override fun send(event: CentralizedEvent.LurkerEvent) {
        // send returns at once, and all network work runs in the launched coroutine, by default on
        // Dispatchers.IO.
        coroutineScope.launch {
            AnalyticsConfig.getLurkerDebugUrl()?.let {
                // Only the first request reaches the debugger. first() throws
                // NoSuchElementException on an empty list, which would also skip the main send
                // below.
                lurkerDebuggerRepository.sendEvent(event.eventsRequest.first(), it)
            }
            lurkerRepository.sendEvents(event.eventsRequest)
        }
    }
}
