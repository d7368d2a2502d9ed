/*
 * Runs a Retrofit call on the given dispatcher and maps its response or any thrown Throwable to a
 * ResultWrapper.
 */
package com.jalderex.analytics.provider.data.repository

import com.jalderex.analytics.provider.data.model.ResultWrapper
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * I/O failures map to NetworkError; HttpException keeps its HTTP code, and any other Throwable
 * keeps only its message.
 */
private fun errorFromThrowable(throwable: Throwable) =
    when (throwable) {
        is IOException -> ResultWrapper.NetworkError
        is HttpException -> ResultWrapper.GenericError(throwable.code(), throwable.message())
        else -> ResultWrapper.GenericError(null, throwable.message)
    }

suspend fun safeApiCall(
    dispatcher: CoroutineDispatcher,
    apiCall: suspend () -> Response<ResponseBody>,
): ResultWrapper = withContext(dispatcher) {
    try {
        val response = apiCall()

        if (response.isSuccessful) {
            ResultWrapper.Success
        } else {
            // A non-2xx response does not throw, so its status code and message are read directly
            // from the response.
            ResultWrapper.GenericError(response.code(), response.message())
        }
    } catch (throwable: Throwable) {
        errorFromThrowable(throwable)
    }
}
