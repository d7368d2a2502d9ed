/*
 * Wraps a caller-built JSON string in an OkHttp request body and hands it to the cloud repository.
 * No parsing or validation of the JSON happens here.
 */
package com.jalderex.core.data.repository.negotiation

import com.jalderex.core.data.datasource.cloud.negotiation.ProposalListCloudRepository
import com.jalderex.core.domain.entity.negotiation.ProposalListResponse
import com.jalderex.core.domain.repository.negotiation.ProposalListRepository

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ProposalListRepositoryImpl (private val cloud: ProposalListCloudRepository) : ProposalListRepository {

    private val contentType = "application/json; charset=utf-8"

    override suspend fun getProposalList(json: String): ProposalListResponse {
        // toMediaTypeOrNull returns null instead of throwing when the string can't be parsed.
        val mediaType = "$contentType".toMediaTypeOrNull()
        // toRequestBody encodes the string as UTF-8, which matches the declared charset.
        return cloud.getProposalList(json.toRequestBody(mediaType))
    }

}
