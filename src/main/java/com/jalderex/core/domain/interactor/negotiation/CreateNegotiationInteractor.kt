/*
 * Starts a new negotiation by forwarding a creation entity to the repository inside runWithCatch.
 */
package com.jalderex.core.domain.interactor.negotiation

import com.jalderex.core.domain.common.runWithCatch
import com.jalderex.core.domain.entity.negotiation.NegotiationBodyCreation
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository

class CreateNegotiationInteractor(
    private val negotiationRepository: NegotiationRepository
) {

    /**
     * No return type is declared, so it is inferred from runWithCatch and the repository call.
     */
    suspend fun execute(creation: NegotiationBodyCreation) = runWithCatch {
        negotiationRepository.createNegotiation(creation)
    }
}
