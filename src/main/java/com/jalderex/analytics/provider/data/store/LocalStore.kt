/*
 * An event store over Storage keyed by eventId. Saving an existing id overwrites it, a null read
 * becomes an empty list, and removal goes key by key.
 */
package com.jalderex.analytics.provider.data.store

import com.jalderex.analytics.provider.data.local.Storage
import com.jalderex.analytics.provider.model.EventData

/**
 * The events waiting to be sent.
 */
class LocalStore(private val storage: Storage<EventData>) {

    fun save(eventData: EventData) = storage.put(eventData.eventId, eventData)

    fun count(): Int = storage.count()

    fun getAll(): List<EventData> = storage.getAllValues().orEmpty()

    fun remove(events: List<EventData>) = events.forEach { storage.remove(it.eventId) }
}
