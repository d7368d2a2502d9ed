/*
 * Runs the local repositories for favourites, contacted listings, points of interest, recent
 * searches and last locations against Paper storage under Robolectric. Each test starts with an
 * emptied default book, so no entry carries over between tests. The favourite and contacted
 * repositories are built separately but see each other's changes: adding or clearing a contacted
 * listing changes the favourite entry with the same property id. Listings are matched by property
 * id and points of interest by place id, never by instance, so fresh objects with the same id
 * stand for stored ones.
 */
package com.project.vivareal.database

import com.project.vivareal.core.common.ErrorHandler
import com.project.vivareal.database.dataSource.impl.LastLocationDataSourceImpl
import com.project.vivareal.database.localStore.PaperLocalStore
import com.project.vivareal.pojos.Favorite
import com.project.vivareal.pojos.Property
import com.project.vivareal.pojos.SearchLocation
import com.project.vivareal.pojos.UserPOI
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalStoresTest {

    @Before
    fun start() {
        // Paper needs a Context before any book can be read or written.
        Paper.init(RuntimeEnvironment.getApplication())
        // Empties the default book so the assertions below see only what this test wrote.
        Paper.book().destroy()
    }

    /**
     * Builds a listing that carries only an id, which is all the repositories compare by.
     */
    private fun property(id: String) = Property().apply { propertyId = id }

    private fun ids(favorites: List<Favorite>) = favorites.map { it.listing.propertyId }

    @Test
    fun favouritesKeepOneEntryPerListingNewestFirst() {
        val favorites = FavoriteRepositoryImpl()
        favorites.add(Favorite(property("1")))
        favorites.add(Favorite(property("2")))
        // Adding id "1" again moves it to the front and does not make a second entry, giving
        // ["2","1"] rather than ["2","1","1"].
        favorites.add(Favorite(property("1")))
        assertEquals(listOf("2", "1"), ids(favorites.favorites))

        // Removing an id that was never added changes nothing and throws nothing.
        favorites.remove(property("9"))
        assertEquals(listOf("2", "1"), ids(favorites.favorites))
        favorites.remove(property("2"))
        assertEquals(listOf("1"), ids(favorites.favorites))

        favorites.clear()
        assertTrue(favorites.favorites.isEmpty())
    }

    @Test
    fun contactedListingIsStoredOnceAndMarksTheFavourite() {
        val contacted = ContactedRepositoryImpl()
        val favorites = FavoriteRepositoryImpl()
        favorites.add(Favorite(property("1")))
        // The first add stores contactDate 42; the second add of the same id is not stored again
        // and does not overwrite that date, as the assertion on 42L shows.
        contacted.add(property("1").apply { contactDate = 42L })
        contacted.add(property("1"))

        assertEquals(1, contacted.contactedProperties.size)
        // The favourite is read back from the other repository, which shows the contacted state on
        // the same listing.
        val listing = favorites.findFavoriteByProperty(property("1")).listing
        assertTrue(listing.isSaved && listing.isContacted)
        assertEquals(42L, listing.contactDate)

        // Clearing the contacted listings also unmarks the favourite, while the favourite itself
        // stays.
        contacted.clear()
        assertNull(contacted.findContactedByProperty(property("1")))
        assertFalse(favorites.favorites.single().listing.isContacted)
    }

    @Test
    fun poisAreRemovedByPlaceId() {
        val pois = PoiRepositoryImpl()
        val poi = UserPOI().apply { placeId = "p1" }
        pois.add(poi)
        // The same point of interest added twice is kept twice, so the list holds 3 entries.
        pois.add(poi)
        pois.add(UserPOI().apply { placeId = "p2" })

        pois.deleteByPlaceId("absent")
        assertEquals(3, pois.list().size)
        // Removal goes by place id: a fresh object with "p1" removes both stored copies and leaves
        // only "p2".
        pois.remove(UserPOI().apply { placeId = "p1" })
        assertEquals(listOf("p2"), pois.list().map { it.placeId })
    }

    @Test
    fun recentSearchKeepsTheFirstCopyOfALocation() {
        val recent = RecentSearchLocationRepositoryImpl()
        recent.add(SearchLocation(1.0, 2.0, "loc", "Centro"))
        // Both locations share locationId "loc", so only the first one ("Centro") is kept.
        recent.add(SearchLocation(3.0, 4.0, "loc", "Outro"))

        assertEquals(listOf("Centro"), recent.listAll().map { it.name })
    }

    @Test
    fun lastLocationsLeaveMapPointsOutOfSuggestionsAndClear() {
        // Last locations go through a data source over a PaperLocalStore named "last_locations",
        // with ErrorHandler passed as its error handler.
        val repository = LastLocationRepositoryImpl(
            LastLocationDataSourceImpl(PaperLocalStore("last_locations"), ErrorHandler)
        )
        // The second location has only coordinates and no locationId, so it is stored but left out
        // of the address suggestions.
        repository.saveAll(listOf(SearchLocation(1.0, 2.0, "loc", "Centro"), SearchLocation(5.0, 6.0)))

        assertEquals(2, repository.listAll().size)
        assertEquals(listOf("loc"), repository.suggestionsToAddress().map { it.locationId })
        // allSavedLocations is an observable; blockingFirst takes its first emission, which lists
        // both points in the order they were saved.
        assertEquals(listOf(1.0, 5.0), repository.allSavedLocations().blockingFirst().map { it.lat })

        repository.clear()
        assertTrue(repository.listAll().isEmpty())
    }
}
