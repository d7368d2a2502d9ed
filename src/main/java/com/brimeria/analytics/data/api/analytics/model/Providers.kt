/*
 * Holds one optional string per analytics provider for kotlinx serialization; hyphenated JSON keys
 * map through SerialName, and absent keys decode as null.
 */
package com.brimeria.analytics.data.api.analytics.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
@Serializable
data class Providers(
    val appsflyer: String? = null,
    val adjust: String? = null,
    @SerialName("datalake-olx")
    val datalakeOlx: String? = null,
    @SerialName("datalake-zap")
    val datalakeZap: String? = null,
    val firebase: String? = null,
    val ga: String? = null
)
