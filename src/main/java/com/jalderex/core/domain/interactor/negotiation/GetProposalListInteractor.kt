/*
 * Builds a proposal-list query by reading a file and writing the paging numbers into its
 * placeholder tokens, then sends the query through the repository. A response that lacks
 * data.conciergeFindNegotiation is treated as a failure. Any throwable from the repository call or
 * that check is rethrown as one of three negotiation exceptions.
 */
package com.jalderex.core.domain.interactor.negotiation

import com.jalderex.core.domain.entity.negotiation.ProposalListResponse
import com.jalderex.core.domain.entity.negotiation.exception.NegotiationGenericException
import com.jalderex.core.domain.entity.negotiation.exception.NegotiationHttpException
import com.jalderex.core.domain.entity.negotiation.exception.NegotiationIOException
import com.jalderex.core.domain.ext.readFile
import com.jalderex.core.domain.repository.negotiation.ProposalListRepository

import java.io.IOException

import retrofit2.HttpException

class GetProposalListInteractor(
    private val proposalListRepository: ProposalListRepository
) {

    suspend fun execute(from: Int, size: Int): ProposalListResponse? {
        // Each token is replaced wherever it occurs, matching case exactly: with from=20 and
        // size=10, fromValue becomes 20 and sizeValue becomes 10. The file is read before the try,
        // so errors while reading it are not mapped below.
        val proposal = readFile(FILE_NAME)
            .replace(FROM_VALUE, from.toString(), false)
            .replace(SIZE_VALUE, size.toString(), false)

        return try {
            val proposalListResponse = proposalListRepository.getProposalList(proposal)

            // A null response, null data or null conciergeFindNegotiation all throw here, and that
            // exception goes through the handler below like any other throwable.
            proposalListResponse?.data?.conciergeFindNegotiation
                ?: throw NegotiationGenericException(
                    GENERIC_ERROR_MESSAGE
                )

            proposalListResponse
        } catch (t: Throwable) {
            // I/O failures become the IO type, Retrofit HTTP errors become the HTTP type, and
            // everything else becomes the generic type. Only the message is kept.
            throw when (t) {
                is IOException -> NegotiationIOException(t.message)
                is HttpException -> NegotiationHttpException(t.message)
                else -> NegotiationGenericException(t.message)
            }
        }
    }

    companion object {
        private const val GENERIC_ERROR_MESSAGE = "Response is null"
        private const val FILE_NAME = "conciergeFindNegotiation.json"
        private const val FROM_VALUE = "fromValue"
        private const val SIZE_VALUE = "sizeValue"
    }
}
