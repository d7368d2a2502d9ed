/*
 * Sends a batch of Lurker event requests to a remote service at a path taken from the network
 * security object. The call runs on an injectable dispatcher, which defaults to IO.
 */
package com.brimeria.analytics.data.repository.remote.datasourceimpl

import com.brimeria.analytics.data.api.lurker.LurkerService
import com.brimeria.analytics.data.api.lurker.model.LurkerEventRequest
import com.brimeria.analytics.data.api.lurker.security.LurkerNetworkSecurity
import com.brimeria.analytics.data.repository.remote.datasource.LurkerRemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal class LurkerRemoteDataSourceImpl(
    private val lurkerNetworkSecurity: LurkerNetworkSecurity,
    private val lurkerService: LurkerService,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : LurkerRemoteDataSource {
    override suspend fun sendEvents(events: List<LurkerEventRequest>): Result<Unit> {
        // The path is resolved in the caller's context, outside the NonCancellable block.
        val path = lurkerNetworkSecurity.lurkerPath()

        // NonCancellable so that a started send is not aborted by the caller's cancellation
        return withContext(coroutineDispatcher + NonCancellable) {
            // The service's Result is returned as is, so callers handle any failure.
            lurkerService.sendEvents(
                path = path,
                body = events,
            )
        }
    }
}
