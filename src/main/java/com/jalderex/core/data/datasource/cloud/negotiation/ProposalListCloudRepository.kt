/*
 * Posts a prebuilt RequestBody to the GraphQL endpoint, so the caller sets its content and media
 * type. The reply is parsed into a proposal list.
 */
package com.jalderex.core.data.datasource.cloud.negotiation

import com.jalderex.core.domain.entity.negotiation.ProposalListResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The proposal list is a query document posted as is.
 */
interface ProposalListCloudRepository {

    @POST("/graphql")
    suspend fun getProposalList(@Body query: RequestBody): ProposalListResponse
}
