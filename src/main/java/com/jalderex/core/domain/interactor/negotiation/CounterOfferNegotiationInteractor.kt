/*
 * Sends a counter-offer for the negotiation with the given id to the repository inside
 * runWithCatch.
 */
package com.jalderex.core.domain.interactor.negotiation

import com.jalderex.core.domain.common.runWithCatch
import com.jalderex.core.domain.entity.negotiation.CounterOfferNegotiationBody
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository

class CounterOfferNegotiationInteractor(
    private val negotiationRepository: NegotiationRepository
) {

    /**
     * Unlike the acceptance call, which takes a plain string, this body is a typed entity.
     */
    suspend fun execute(id: String, body: CounterOfferNegotiationBody): Long? = runWithCatch {
        negotiationRepository.counterOfferNegotiation(id, body)
    }
}
