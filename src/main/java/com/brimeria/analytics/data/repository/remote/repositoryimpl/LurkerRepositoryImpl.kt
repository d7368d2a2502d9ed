/*
 * Two repositories, one for batches and one for the debugger, each forwarding to its remote data
 * source once that source can be resolved.
 */
package com.brimeria.analytics.data.repository.remote.repositoryimpl

import com.brimeria.analytics.data.api.lurker.model.LurkerEventRequest
import com.brimeria.analytics.data.repository.remote.datasource.LurkerDebuggerRemoteDataSource
import com.brimeria.analytics.data.repository.remote.datasource.LurkerRemoteDataSource
import com.brimeria.analytics.domain.repository.LurkerDebuggerRepository
import com.brimeria.analytics.domain.repository.LurkerRepository

/**
 * The data sources are resolved on the first send, since their network security loads a native
 * library; a failure there is returned as a failed Result.
 */
internal class LurkerRepositoryImpl(
    private val remoteDataSource: Lazy<LurkerRemoteDataSource>
) : LurkerRepository {

    /**
     * Only resolving the source is guarded; sendEvents runs outside runCatching. A failed resolve
     * is tried again on the next send, because the lazy stays unset.
     */
    override suspend fun sendEvents(events: List<LurkerEventRequest>): Result<Unit> =
        runCatching { remoteDataSource.value }.fold({ it.sendEvents(events) }, { Result.failure(it) })
}

internal class LurkerDebuggerRepositoryImpl(
    private val remoteDataSource: Lazy<LurkerDebuggerRemoteDataSource>
) : LurkerDebuggerRepository {

    /**
     * Same guard as LurkerRepositoryImpl, applied to single events sent to the debugger.
     */
    override suspend fun sendEvent(event: LurkerEventRequest, filterValue: String): Result<Unit> =
        runCatching { remoteDataSource.value }
            .fold({ it.sendEvent(event, filterValue) }, { Result.failure(it) })
}
