/*
 * Retrofit interface that posts a raw request body to the events path, relative to the client's
 * base URL.
 */
package com.jalderex.analytics.provider.data.service

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {
    /**
     * Posts a JSON array of events.
     */
    @POST("events")
    suspend fun sendEvents(@Body body: RequestBody): Response<ResponseBody>
}
