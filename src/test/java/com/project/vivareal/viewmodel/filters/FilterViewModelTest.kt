package com.project.vivareal.viewmodel.filters

import android.os.Looper
import com.jalderex.core.domain.interactor.suggestions.GetLocationSuggestionSavedHistoryInteractor
import com.project.vivareal.account.StandInAppTest
import com.project.vivareal.VivaApplication
import com.project.vivareal.pojos.SearchLocationList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The location filter: suggestions for the typed text from the stand-in, and the one picked kept
 * for the next search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class FilterViewModelTest : StandInAppTest(), KoinComponent {

    private fun FilterViewModel.await(): FilterState {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            state.value.takeIf { it !is FilterState.Normal }?.let { return it }
            Thread.sleep(10)
        }
        fail("no state, last ${state.value}")
        throw IllegalStateException()
    }

    @Test
    fun suggestsLocationsForTheTextAndKeepsThePickedOne() {
        val viewModel = get<FilterViewModel>()
        viewModel.getLocations("copa")
        @Suppress("UNCHECKED_CAST")
        val groups = (viewModel.await() as FilterState.OnLocationsFounded).locations as List<SearchLocationList>
        assertEquals(listOf(SearchLocationList.GROUP_NBH), groups.map { it.group })
        val copacabana = groups.single().locationList.single()
        assertEquals("Copacabana", copacabana.neighborhood)

        viewModel.saveSuggestedLocation(copacabana)
        val saved = get<GetLocationSuggestionSavedHistoryInteractor>().execute()
        assertEquals("Copacabana", saved.single().address.neighborhood)

        // An empty text finds nothing, and no empty group is listed.
        val empty = get<FilterViewModel>()
        empty.getLocations("")
        assertTrue((empty.await() as FilterState.OnLocationsFounded).locations.isEmpty())
    }
}
