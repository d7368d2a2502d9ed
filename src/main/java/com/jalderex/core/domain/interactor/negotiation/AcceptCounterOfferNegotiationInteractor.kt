/*
 * Passes the negotiation id and a raw string body for accepting a counter-offer to the repository
 * inside runWithCatch, returning a nullable Long.
 */
package com.jalderex.core.domain.interactor.negotiation

import com.jalderex.core.domain.common.runWithCatch
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository

class AcceptCounterOfferNegotiationInteractor(
    private val negotiationRepository: NegotiationRepository
) {

    suspend fun execute(id: String, body: String): Long? = runWithCatch {
        negotiationRepository.acceptCounterOfferNegotiation(id, body)
    }
}
