/*
 * Retrofit API that posts a batch of Lurker events as one JSON list.
 */
package com.brimeria.analytics.data.api.lurker

import com.brimeria.analytics.data.api.lurker.model.LurkerEventRequest

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Here the path is not encoded, so Retrofit escapes any slash in it and the value stays a single
 * segment.
 */
internal interface LurkerService {
    /**
     * Path of POST method for sending events
     * @param path append to the Url to define where is the resource
     * @param body list of events that will be converted for JSON by the Converter of Retrofit
     * @return exception or unit
     */
    @POST("/{path}")
    suspend fun sendEvents(@Path(value = "path") path: String, @Body body: List<LurkerEventRequest>): Result<Unit>
}
