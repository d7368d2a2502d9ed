/*
 * Converts values to strings and back; deserialize may return null.
 */
package com.jalderex.analytics.provider.data.local.serializer

interface Serializer<T> {
    fun serialize(obj: T): String
    fun deserialize(jsonString: String): T?
}
