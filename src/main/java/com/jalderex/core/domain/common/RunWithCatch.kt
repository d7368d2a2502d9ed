package com.jalderex.core.domain.common

import com.jalderex.core.domain.entity.negotiation.exception.NegotiationGenericException
import com.jalderex.core.domain.entity.negotiation.exception.NegotiationHttpException
import com.jalderex.core.domain.entity.negotiation.exception.NegotiationIOException
import com.jalderex.core.domain.entity.negotiation.exception.toNegotiationException
import retrofit2.HttpException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Use case should wrap any api call using this.
 *
 * Example of use:
 * runWithCatch {
 *      //Any api or other code that could throw a Throwable
 * }
 *
 * Catch will execute default catch that will translate any Throwable other than cancellation into a NegotiationException
 *
 */
suspend fun <T> runWithCatch(function: suspend () -> T): T =
    try {
        function()
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        // An HTTP error body is turned into a specific NegotiationException when possible.
        // Otherwise the result is a generic HTTP, IO or catch-all NegotiationException. The
        // original Throwable is not kept as a cause.
        throw when (t) {
            is HttpException -> t.response()?.errorBody()?.toNegotiationException() ?: NegotiationHttpException(t.message)
            is IOException -> NegotiationIOException(t.message)
            else -> NegotiationGenericException(t.message)
        }
    }
