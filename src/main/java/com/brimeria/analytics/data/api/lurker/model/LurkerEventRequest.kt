/*
 * Request body that holds named string lists; a custom serializer writes each list out as its own
 * field.
 */
package com.brimeria.analytics.data.api.lurker.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable(with = LurkerEventRequestSerializer::class)
@Keep
data class LurkerEventRequest(
    val listNameAndValues: Map<String, List<String>>
)
