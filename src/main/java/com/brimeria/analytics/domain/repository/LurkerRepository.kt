/*
 * Domain contract mirroring LurkerRemoteDataSource: a list of events sent together, with one
 * Result for all.
 */
package com.brimeria.analytics.domain.repository

import com.brimeria.analytics.data.api.lurker.model.LurkerEventRequest

/**
 * Defines accessed resources.
 */
internal interface LurkerRepository {

    suspend fun sendEvents(events: List<LurkerEventRequest>): Result<Unit>
}
