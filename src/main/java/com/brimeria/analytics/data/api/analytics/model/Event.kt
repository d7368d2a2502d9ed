/*
 * One serialized event: JSON key event_id becomes eventId, paired with a providers object.
 */
package com.brimeria.analytics.data.api.analytics.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class Event(
    @SerialName("event_id")
    val eventId: String,
    val providers: Providers
)
