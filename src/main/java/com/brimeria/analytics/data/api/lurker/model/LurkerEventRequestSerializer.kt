/*
 * Encodes a LurkerEventRequest as one object whose fields are the map's keys, each holding that
 * key's list of strings. The field names are only known at runtime, so serialize builds a fresh
 * descriptor from the current keys on every call. It then writes the entries against that
 * descriptor by position.
 */
package com.brimeria.analytics.data.api.lurker.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
@Serializer(forClass = LurkerEventRequest::class)
internal object LurkerEventRequestSerializer : KSerializer<LurkerEventRequest> {

    // One list-of-strings element per map key, so each key becomes its own field.
    private fun buildDescriptor(outerKeys: List<String>): SerialDescriptor {
        return buildClassSerialDescriptor("LurkerEventRequest") {
            outerKeys.forEach { key ->
                element(key, ListSerializer(String.serializer()).descriptor)
            }
        }
    }

    // Writes the map flattened: every entry is encoded as a field named by its key.
    override fun serialize(encoder: Encoder, value: LurkerEventRequest) {
        // Keys and entries come from the same map, so each key's descriptor index matches the
        // entry index used below.
        val dynamicDescriptor = buildDescriptor(value.listNameAndValues.keys.toList())
        val composite = encoder.beginStructure(dynamicDescriptor)
        // Example: {"a": ["x"], "b": []} writes element 0 named a as ["x"] and element 1 named b
        // as []. An empty map writes an object with no fields.
        value.listNameAndValues.entries.forEachIndexed { index, (_, values) ->
            composite.encodeSerializableElement(
                dynamicDescriptor, index, ListSerializer(String.serializer()), values
            )
        }
        composite.endStructure(dynamicDescriptor)
    }
}
