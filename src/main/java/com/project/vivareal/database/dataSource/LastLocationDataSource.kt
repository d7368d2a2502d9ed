/*
 * Contract for a stored list of SearchLocation: read it, save a list, or clear it.
 */
package com.project.vivareal.database.dataSource

import com.project.vivareal.pojos.SearchLocation

interface LastLocationDataSource {
    fun clear()

    fun get(): List<SearchLocation>

    fun saveAll(searchLocations: List<SearchLocation>)
}
