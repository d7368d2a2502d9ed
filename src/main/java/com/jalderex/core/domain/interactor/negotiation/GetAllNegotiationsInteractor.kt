/*
 * Fetches the negotiations for a single account by passing its account id to the repository inside
 * runWithCatch.
 */
package com.jalderex.core.domain.interactor.negotiation

import com.jalderex.core.domain.common.runWithCatch
import com.jalderex.core.domain.entity.negotiation.NegotiationResponse
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository

class GetAllNegotiationsInteractor(
    private val negotiationRepository: NegotiationRepository
) {

    /**
     * The declared result is non-null, unlike the Long? of the accept, cancel and counter-offer
     * interactors.
     */
    suspend fun execute(accountId: String): NegotiationResponse = runWithCatch {
        negotiationRepository.fetchAllNegotiation(accountId)
    }
}
