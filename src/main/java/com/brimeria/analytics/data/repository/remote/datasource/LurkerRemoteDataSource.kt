/*
 * Sends a batch of Lurker events in one call; one Result covers the whole batch.
 */
package com.brimeria.analytics.data.repository.remote.datasource

import com.brimeria.analytics.data.api.lurker.model.LurkerEventRequest

/**
 * Handles data operations.
 */
internal interface LurkerRemoteDataSource {

    suspend fun sendEvents(events: List<LurkerEventRequest>): Result<Unit>
}
