/*
 * Cancels the negotiation with the given id by handing the id and a cancellation entity to the
 * repository inside runWithCatch.
 */
package com.jalderex.core.domain.interactor.negotiation

import com.jalderex.core.domain.common.runWithCatch
import com.jalderex.core.domain.entity.negotiation.NegotiationBodyCancelation
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository

class CancelNegotiationInteractor(
    private val negotiationRepository: NegotiationRepository
) {

    /**
     * The nullable Long is whatever the repository call yields through runWithCatch.
     */
    suspend fun execute(id: String, cancelation: NegotiationBodyCancelation): Long? = runWithCatch {
        negotiationRepository.cancelNegotiation(id, cancelation)
    }
}
