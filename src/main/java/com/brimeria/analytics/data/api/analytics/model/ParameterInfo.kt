/*
 * Pairs a parameter's index with its name, read from JSON keys parameter_index and parameter_name
 * by kotlinx.serialization.
 */
package com.brimeria.analytics.data.api.analytics.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class ParameterInfo(
    @SerialName("parameter_index")
    val parameterIndex: Int,
    @SerialName("parameter_name")
    val parameterName: String
)
