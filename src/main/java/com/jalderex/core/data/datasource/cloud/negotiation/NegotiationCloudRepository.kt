/*
 * Declares reads of an account's negotiations, optionally narrowed to one listing, and the writes
 * that create, cancel, counter and accept them. Counter-offers send the account id as a header,
 * and acceptance sends zapId as a header. The reads put accountId in the query instead.
 */
package com.jalderex.core.data.datasource.cloud.negotiation

import com.jalderex.core.domain.entity.negotiation.CounterOfferNegotiationBody
import com.jalderex.core.domain.entity.negotiation.NegotiationBodyCancelation
import com.jalderex.core.domain.entity.negotiation.NegotiationBodyCreation
import com.jalderex.core.domain.entity.negotiation.NegotiationResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Rental proposals on the scheduling API; each write answers with the id of the negotiation.
 */
interface NegotiationCloudRepository {

    /**
     * Returns every negotiation of the account, without narrowing by listing.
     */
    @GET("/v1/negotiations")
    suspend fun fetchAllNegotiation(@Query("accountId") accountId: String): NegotiationResponse

    /**
     * Both ids go in the query string, so the server narrows by listing and account together.
     */
    @GET("/v1/negotiations")
    suspend fun fetchNegotiation(
        @Query("listingId") listingId: String,
        @Query("accountId") accountId: String
    ): NegotiationResponse

    /**
     * Posts the creation body as JSON, and the reply is read as a nullable Long.
     */
    @POST("/v1/negotiations")
    suspend fun createNegotiation(@Body creation: NegotiationBodyCreation): Long?

    /**
     * The id is the negotiation's.
     */
    @PUT("/v1/negotiations/{id}/cancel")
    suspend fun cancelNegotiation(
        @Path("id") id: String,
        @Body cancelation: NegotiationBodyCancelation
    ): Long?

    @POST("/v1/negotiations/counter-offer")
    suspend fun counterOfferNegotiation(
        @Header("accountId") accountId: String,
        @Body body: CounterOfferNegotiationBody
    ): Long?

    @PUT("/v1/negotiations/{negotiationId}/accept")
    suspend fun acceptCounterOfferNegotiation(
        @Header("zapId") zapId: String,
        @Path("negotiationId") negotiationId: String
    ): Long?
}
