/*
 * Reads every stored event, splits the events into batches, and posts each batch as a JSON array
 * on its own coroutine. A batch leaves the store only when its call succeeds. Overlapping calls to
 * sendStoredEvents would read and post the same events, so callers must serialize them, as
 * AnalyticsCore does with its mutex.
 */
package com.jalderex.analytics.provider.data.repository

import com.fasterxml.jackson.databind.ObjectMapper
import com.jalderex.analytics.provider.config.Config
import com.jalderex.analytics.provider.data.model.ResultWrapper
import com.jalderex.analytics.provider.data.service.ApiService
import com.jalderex.analytics.provider.data.store.LocalStore
import com.jalderex.analytics.provider.model.EventData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * Sends the stored events. One flush makes at most maxConcurrentCalls calls, in parallel, each
 * with an equal share of the events; the events of a call that succeeds leave the store, the
 * others stay for the next flush.
 */
class ClickstreamDataSource(
    private val api: ApiService,
    private val store: LocalStore,
    private val config: Config,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun sendStoredEvents() {
        val events = store.getAll()
        // An empty store makes no request at all.
        if (events.isEmpty()) return
        coroutineScope {
            // coroutineScope returns only after every batch has finished. If one send throws, the
            // other sends are cancelled and the exception reaches the caller.
            batches(events).map { batch -> async { send(batch) } }.awaitAll()
        }
    }

    internal fun batches(events: List<EventData>): List<List<EventData>> {
        // This is ceiling division. For example, 10 events with maxConcurrentCalls 3 give size 4
        // and batches of 4, 4 and 2, while 2 events give size 1 and only two calls.
        // maxConcurrentCalls must be at least 1.
        val batchSize = (events.size + config.maxConcurrentCalls - 1) / config.maxConcurrentCalls
        return events.chunked(batchSize)
    }

    private suspend fun send(batch: List<EventData>) {
        // Only each event's map is sent, without its eventId, so the body is a plain array of
        // event objects.
        val body = ObjectMapper().writeValueAsString(batch.map { it.event }).toRequestBody(JSON)
        when (val result = safeApiCall(dispatcher) { api.sendEvents(body) }) {
            // Every other result is only logged as a warning, and that batch's events stay stored
            // for the next flush.
            ResultWrapper.Success -> store.remove(batch)
            else -> Timber.w("ClickStream batch of %d events not sent: %s", batch.size, result)
        }
    }

    companion object {
        private val JSON = "application/json".toMediaType()
    }
}
