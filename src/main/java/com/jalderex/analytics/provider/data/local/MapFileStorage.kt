/*
 * Keeps EventData as serialized strings in a FileStorage, one entry per key. Every caught
 * exception is sent to the crash reporter instead of being thrown. If reading or writing a single
 * key fails, that key's entry is deleted. If counting or a bulk read fails, the whole store is
 * wiped through flush and the method returns 0 or null.
 */
package com.jalderex.analytics.provider.data.local

import com.jalderex.analytics.provider.config.report.CrashReporter
import com.jalderex.analytics.provider.data.local.serializer.Serializer
import com.jalderex.analytics.provider.data.local.storage.FileStorage
import com.jalderex.analytics.provider.model.EventData

class MapFileStorage(
    private val fileStorage: FileStorage,
    private val serializer: Serializer<EventData>,
    private val crashReporter: CrashReporter
) : Storage<EventData> {

    /**
     * Deletes the failing entry so a corrupt or half-written file is not read again. If the delete
     * itself fails, that error is only logged.
     */
    private fun onException(e: Exception, key: String) {
        crashReporter.logException(e)
        try {
            fileStorage.delete(key)
        } catch (e: Exception) {
            crashReporter.logException(e)
        }
    }

    private fun onUnrecoverableError(e: Exception) {
        flush()
        crashReporter.logException(e)
    }

    /**
     * Returning null lets bulk reads skip one unreadable entry instead of failing as a whole.
     */
    private fun deserializeOrNull(data: String): EventData? {
        return try {
            serializer.deserialize(data)
        } catch (e: Exception) {
            crashReporter.logException(e)
            null
        }
    }

    override fun count(): Int {
        return try {
            fileStorage.count()
        } catch (e: Exception) {
            onUnrecoverableError(e)
            0
        }
    }

    override fun flush() {
        fileStorage.deleteAll()
    }

    override fun getAllData(): Map<String, EventData>? {
        return try {
            fileStorage.readAll<String>()?.run {
                // Map keys are eventId, not file keys. With a duplicate eventId, associateBy keeps
                // the entry met last.
                mapNotNull { deserializeOrNull(it) }.associateBy { it.eventId }
            }
        } catch (e: Exception) {
            onUnrecoverableError(e)
            null
        }
    }

    override fun getAllValues(): List<EventData>? {
        return try {
            fileStorage.readAll<String>()?.mapNotNull { deserializeOrNull(it) }
        } catch (e: Exception) {
            onUnrecoverableError(e)
            null
        }
    }

    override fun remove(key: String) {
        try {
            fileStorage.delete(key)
        } catch (e: Exception) {
            crashReporter.logException(e)
        }
    }

    override fun get(key: String): EventData? {
        return try {
            // A null read returns null without calling the serializer.
            fileStorage.read<String>(key)?.run {
                serializer.deserialize(this)
            }
        } catch (e: Exception) {
            onException(e, key)
            null
        }
    }

    /**
     * On failure the key is deleted, so a failed overwrite also loses the value stored before.
     */
    override fun put(key: String, value: EventData) {
        try {
            val stringData = serializer.serialize(value)
            fileStorage.write(key, stringData)
        } catch (e: Exception) {
            onException(e, key)
        }
    }
}
