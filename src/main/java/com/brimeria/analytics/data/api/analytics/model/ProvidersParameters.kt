/*
 * Holds per-provider parameter lists decoded with kotlinx.serialization; any provider key absent
 * from the input leaves that list null.
 */
package com.brimeria.analytics.data.api.analytics.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keep stops shrinking from removing or renaming the class, and SerialName maps the hyphenated
 * keys to the camelCase properties.
 */
@Keep
@Serializable
internal data class ProvidersParameters (
    val appsflyer: List<ParameterInfo>? = null,
    val adjust: List<ParameterInfo>? = null,
    @SerialName("datalake-olx" ) val datalakeOlx: List<ParameterInfo>? = null,
    @SerialName("datalake-zap" ) val datalakeZap: List<ParameterInfo>? = null,
    val firebase: List<ParameterInfo>? = null,
    val ga: List<ParameterInfo>? = null
)
