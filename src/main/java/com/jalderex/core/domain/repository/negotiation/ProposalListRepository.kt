/*
 * Takes the request as a JSON string and may return null.
 */
package com.jalderex.core.domain.repository.negotiation

import com.jalderex.core.domain.entity.negotiation.ProposalListResponse

interface ProposalListRepository {
    suspend fun getProposalList(json: String): ProposalListResponse?
}
