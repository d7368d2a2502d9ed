/*
 * Sends single events to the Lurker debugger on a background dispatcher, building the path from
 * the debugger network security.
 */
package com.brimeria.analytics.data.repository.remote.datasourceimpl

import com.brimeria.analytics.data.api.lurker.debugger.LurkerDebuggerService
import com.brimeria.analytics.data.api.lurker.debugger.security.LurkerDebuggerNetworkSecurity
import com.brimeria.analytics.data.api.lurker.model.LurkerEventRequest
import com.brimeria.analytics.data.repository.remote.datasource.LurkerDebuggerRemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Defaults to Dispatchers.IO; a different dispatcher can be passed in, for example in tests.
 */
internal class LurkerDebuggerRemoteDataSourceImpl(
    private val networkSecurity: LurkerDebuggerNetworkSecurity,
    private val lurkerDebuggerService: LurkerDebuggerService,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : LurkerDebuggerRemoteDataSource {

    // The filter value is the last path segment, so the debugger groups the events under it.
    override suspend fun sendEvent(event: LurkerEventRequest, filterValue: String): Result<Unit> =
        withContext(coroutineDispatcher) {
            // If sendEventPath returns a/b and filterValue is qa, the request path is a/b/qa; a
            // slash inside filterValue adds one more segment.
            lurkerDebuggerService.sendEvent("${networkSecurity.sendEventPath()}/$filterValue", event)
        }
}
