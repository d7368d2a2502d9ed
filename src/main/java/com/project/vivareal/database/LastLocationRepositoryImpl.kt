/*
 * Exposes saved search locations by passing reads, saves and clears to a data source. Reads can be
 * narrowed to entries that are not map locations, turned into Address objects, or reduced to
 * points emitted through an Observable.
 */
package com.project.vivareal.database

import com.jalderex.core.domain.entity.listing.Address
import com.jalderex.core.domain.entity.listing.Point
import com.project.vivareal.core.data.LastLocationRepository
import com.project.vivareal.database.dataSource.LastLocationDataSource
import com.project.vivareal.pojos.SearchLocation
import io.reactivex.Observable

class LastLocationRepositoryImpl(private val lastLocationDataSource: LastLocationDataSource) :
    LastLocationRepository {

    override fun allSavedLocations(): Observable<List<Point>> {
        // Each subscription reads the list once and emits it as one list of points. A failure
        // while reading goes to onError.
        return Observable.create { emitter ->
            try {
                emitter.onNext(listAll().map {
                    Point(it.latitude, it.longitude)
                })

            } catch (e: Exception) {
                emitter.onError(e)
            }
            emitter.onComplete()
        }
    }

    override fun clear() {
        lastLocationDataSource.clear()
    }

    override fun listAll(): List<SearchLocation> {
        return lastLocationDataSource.get()
    }

    override fun listAllSuggestions(): List<SearchLocation> {
        // Suggestions are the saved entries whose isMapLocation flag is false, kept in their saved
        // order.
        return lastLocationDataSource.get().filter { !it.isMapLocation }
    }

    override fun saveAll(searchLocations: List<SearchLocation>) {
        lastLocationDataSource.saveAll(searchLocations)
    }

    override fun suggestionsToAddress(): List<Address> {
        return listAllSuggestions().map {
            // The positional empty-string arguments fill Address fields that SearchLocation has no
            // value for. Each null field becomes an empty string, and the point gets an empty
            // third argument.
            Address(
                city = it.city ?: "",
                "",
                country = it.country ?: "",
                "",
                "",
                "",
                locationId = it.locationId ?: "",
                name = it.name ?: "",
                neighborhood = it.neighborhood ?: "",
                point = Point(it.latitude, it.longitude, ""),
                "",
                "",
                state = it.state ?: "",
                stateAcronym = it.stateAbbreviation ?: "",
                street = it.street ?: "",
                "",
                "",
                null
            )
        }
    }
}
