/*
 * Maps a negotiation error body to a Throwable. No body, or a body that Gson reads as null, gives
 * NegotiationGenericException, carrying the raw text when there is one. A parsed code selects one
 * of three specific exceptions or NegotiationHttpException.
 */
@file:JvmName("NegotiationExceptionKt")

package com.jalderex.core.domain.entity.negotiation.exception

import com.jalderex.core.domain.ext.errorReplyGson
import com.jalderex.core.domain.entity.negotiation.NegotiationErrorResponse
import com.jalderex.core.domain.entity.scheduler.exception.NegotiationAlreadyCanceledException
import com.jalderex.core.domain.entity.scheduler.exception.OfferIsNotAllowedException
import com.jalderex.core.domain.entity.scheduler.exception.OfferIsnotInAcceptedStatusException
import okhttp3.ResponseBody

/**
 * Each code is compared exactly against the reply's code, so case and spacing must match.
 */
private const val OfferIsNotAllowedCode = "OFR003"
private const val OfferIsNotInAcceptedCode = "OFR005"
private const val NegotiationAlreadyCanceledCode = "NGT001"

fun ResponseBody?.toNegotiationException(): Throwable {
    if (this == null) {
        return NegotiationGenericException(null)
    }
    // The body can only be consumed once
    val content = this.string()
    // Exceptions from reading or parsing escape to the caller instead of being wrapped.
    val error = errorReplyGson.fromJson(content, NegotiationErrorResponse::class.java)
        ?: return NegotiationGenericException(content)
    // A null code also falls to else. For example, "OFR005" yields
    // OfferIsnotInAcceptedStatusException with the reply's error text.
    return when (error.code) {
        NegotiationAlreadyCanceledCode -> NegotiationAlreadyCanceledException(error.error)
        OfferIsNotAllowedCode -> OfferIsNotAllowedException(error.error)
        OfferIsNotInAcceptedCode -> OfferIsnotInAcceptedStatusException(error.error)
        // Reached only for a parsed code that matches none of the three cases.
        else -> NegotiationHttpException(error.error)
    }
}
