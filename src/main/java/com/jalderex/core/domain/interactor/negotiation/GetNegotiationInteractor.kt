/*
 * Fetches a negotiation by passing a parameter entity to the repository inside runWithCatch,
 * returning the same response type as the account-wide fetch.
 */
package com.jalderex.core.domain.interactor.negotiation

import com.jalderex.core.domain.common.runWithCatch
import com.jalderex.core.domain.entity.negotiation.NegotiationParams
import com.jalderex.core.domain.entity.negotiation.NegotiationResponse
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository

class GetNegotiationInteractor(
    private val negotiationRepository: NegotiationRepository
) {

    suspend fun execute(params: NegotiationParams): NegotiationResponse = runWithCatch {
        // The named argument ties the parameter to the repository's negotiationParams.
        negotiationRepository.fetchNegotiation(negotiationParams = params)
    }
}
