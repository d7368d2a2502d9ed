/*
 * Keeps the list of search locations in a local store. Reads, whole-list writes and clearing go
 * straight to the store, and a failed read is recorded and returned as an empty list.
 */
package com.project.vivareal.database.dataSource.impl

import com.project.vivareal.core.common.ErrorHandler
import com.project.vivareal.database.dataSource.LastLocationDataSource
import com.project.vivareal.database.localStore.LocalStore
import com.project.vivareal.pojos.SearchLocation

class LastLocationDataSourceImpl(
    private val searchLocationStore: LocalStore<List<SearchLocation>>,
    private val errorHandler: ErrorHandler
) : LastLocationDataSource {

    override fun clear() {
        searchLocationStore.clearCache()
    }

    override fun get(): List<SearchLocation> {
        // A null read and a failed read both give an empty list, so callers never receive null.
        return try { searchLocationStore.read() ?: listOf() }
        catch (e: Exception) {
            errorHandler.recordException(e)
            listOf()
        }
    }

    override fun saveAll(searchLocations: List<SearchLocation>) {
        searchLocationStore.write(searchLocations)
    }
}
