/*
 * Negotiation calls pass straight through to the cloud repository, and each result comes back
 * unchanged. The class holds no state and no cache, so every call is a fresh remote request. Only
 * fetchNegotiation reshapes its input, by splitting the params object into separate arguments.
 */
package com.jalderex.core.data.repository.negotiation

import com.jalderex.core.data.datasource.cloud.negotiation.NegotiationCloudRepository
import com.jalderex.core.domain.entity.negotiation.CounterOfferNegotiationBody
import com.jalderex.core.domain.entity.negotiation.NegotiationBodyCancelation
import com.jalderex.core.domain.entity.negotiation.NegotiationBodyCreation
import com.jalderex.core.domain.entity.negotiation.NegotiationParams
import com.jalderex.core.domain.entity.negotiation.NegotiationResponse
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository

class NegotiationRepositoryImpl(private val cloud: NegotiationCloudRepository) : NegotiationRepository {

    override suspend fun fetchAllNegotiation(accountId: String): NegotiationResponse {
        return cloud.fetchAllNegotiation(accountId)
    }

    override suspend fun fetchNegotiation(negotiationParams: NegotiationParams): NegotiationResponse {
        // The cloud call takes listingId before accountId, so swapping them would look up the
        // wrong negotiation.
        return cloud.fetchNegotiation(negotiationParams.listingId, negotiationParams.accountId)
    }

    override suspend fun createNegotiation(creation: NegotiationBodyCreation) =
        cloud.createNegotiation(creation)

    override suspend fun cancelNegotiation(accountId: String, cancelation: NegotiationBodyCancelation)  =
        cloud.cancelNegotiation(accountId, cancelation)

    override suspend fun counterOfferNegotiation(accountId: String, body: CounterOfferNegotiationBody) =
        cloud.counterOfferNegotiation(accountId, body)

    /**
     * Both ids are forwarded exactly as given, with no check that they belong together.
     */
    override suspend fun acceptCounterOfferNegotiation(zapId: String, negotiationId: String) =
        cloud.acceptCounterOfferNegotiation(zapId, negotiationId)
}
