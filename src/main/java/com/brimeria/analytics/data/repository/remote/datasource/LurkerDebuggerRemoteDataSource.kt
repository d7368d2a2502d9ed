/*
 * Sends one Lurker event with a filter value; the outcome comes back as a Result.
 */
package com.brimeria.analytics.data.repository.remote.datasource

import com.brimeria.analytics.data.api.lurker.model.LurkerEventRequest

/**
 * Handles data operations.
 */
internal interface LurkerDebuggerRemoteDataSource {

    suspend fun sendEvent(event: LurkerEventRequest, filterValue: String): Result<Unit>
}
