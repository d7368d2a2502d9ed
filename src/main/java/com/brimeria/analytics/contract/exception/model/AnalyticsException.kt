/*
 * Exception tree of the SDK. The concrete types are built through companion get factories, and
 * MapperException is the parent of ParametersMapperException.
 */
package com.brimeria.analytics.contract.exception.model

/**
 * Base of every error the SDK raises.
 */
open class AnalyticsException(message: String) : Exception(message)

class AnalyticsDataSourceException private constructor(message: String) : AnalyticsException(message) {
    companion object {
        fun get(message: String) = AnalyticsDataSourceException(message)
    }
}

class InitializationException private constructor(message: String) : AnalyticsException(message) {
    companion object {
        fun get() = InitializationException("Events configs could not be fetched")
    }
}

open class MapperException(message: String) : AnalyticsException(message)

class ParametersMapperException private constructor(message: String) : MapperException(message) {
    companion object {
        /**
         * With reason "Size mismatch", keys [a, b] and values [1], the message reads "Size
         * mismatch. Keys: [a, b], values: [1]".
         */
        fun get(keys: List<String>, values: List<Any>, reason: String) =
            ParametersMapperException("$reason. Keys: $keys, values: $values")
    }
}
