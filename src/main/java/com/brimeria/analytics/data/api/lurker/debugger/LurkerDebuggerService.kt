/*
 * Retrofit API that posts one Lurker event at a time to the debugger host, for
 * LurkerDebuggerRemoteDataSourceImpl.
 */
package com.brimeria.analytics.data.api.lurker.debugger

import com.brimeria.analytics.data.api.lurker.model.LurkerEventRequest

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

internal interface LurkerDebuggerService {

    /**
     * With encoded set to true, slashes in path are kept, so one value can span several segments.
     */
    @POST("/{path}")
    suspend fun sendEvent(@Path(value = "path", encoded = true) path: String, @Body body: LurkerEventRequest): Result<Unit>
}
