/*
 * Two suspending reads return a NegotiationResponse, one by account and one by NegotiationParams.
 * Four writes each return a nullable id. Cancel and counter-offer take the account id along with a
 * body, while accepting takes zapId and negotiationId.
 */
package com.jalderex.core.domain.repository.negotiation

import com.jalderex.core.domain.entity.negotiation.CounterOfferNegotiationBody
import com.jalderex.core.domain.entity.negotiation.NegotiationBodyCancelation
import com.jalderex.core.domain.entity.negotiation.NegotiationBodyCreation
import com.jalderex.core.domain.entity.negotiation.NegotiationParams
import com.jalderex.core.domain.entity.negotiation.NegotiationResponse

/**
 * Rental proposals; the Long results are the id of the negotiation changed.
 */
interface NegotiationRepository {
    suspend fun fetchAllNegotiation(accountId: String): NegotiationResponse

    suspend fun fetchNegotiation(negotiationParams: NegotiationParams): NegotiationResponse

    /**
     * Every write may return null, so callers must handle a missing id.
     */
    suspend fun createNegotiation(creation: NegotiationBodyCreation): Long?

    suspend fun cancelNegotiation(accountId: String, cancelation: NegotiationBodyCancelation): Long?

    suspend fun counterOfferNegotiation(accountId: String, body: CounterOfferNegotiationBody): Long?

    suspend fun acceptCounterOfferNegotiation(zapId: String, negotiationId: String): Long?
}
