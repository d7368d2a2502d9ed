/*
 * Domain contract with the same signature as LurkerDebuggerRemoteDataSource: one event plus a
 * filter value, outcome as Result.
 */
package com.brimeria.analytics.domain.repository

import com.brimeria.analytics.data.api.lurker.model.LurkerEventRequest

/**
 * Defines accessed resources.
 */
internal interface LurkerDebuggerRepository {


    suspend fun sendEvent(event: LurkerEventRequest, filterValue: String): Result<Unit>
}
