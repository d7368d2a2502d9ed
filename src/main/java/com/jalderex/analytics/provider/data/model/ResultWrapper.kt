/*
 * Sealed outcome of an API call; safeApiCall yields one of these three.
 */
package com.jalderex.analytics.provider.data.model

sealed class ResultWrapper {
    object Success : ResultWrapper()
    data class GenericError(val code: Int? = null, val error: String? = null) : ResultWrapper()
    object NetworkError : ResultWrapper()
}
