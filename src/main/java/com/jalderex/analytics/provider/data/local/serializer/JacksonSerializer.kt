/*
 * Converts EventData to and from JSON with Jackson, creating a new ObjectMapper on each call.
 * Parse and write errors are not caught here and propagate to the caller.
 */
package com.jalderex.analytics.provider.data.local.serializer

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.jalderex.analytics.provider.model.EventData

class JacksonSerializer : Serializer<EventData> {
    @Throws(JsonProcessingException::class)
    override fun deserialize(jsonString: String): EventData? {
        return ObjectMapper().readValue(jsonString, EventData::class.java)
    }

    @Throws(JsonProcessingException::class)
    override fun serialize(obj: EventData): String {
        return ObjectMapper().writeValueAsString(obj)
    }
}
