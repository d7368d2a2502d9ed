/*
 * Moves the older location stores into SuggestionRepository. It reads the picked-location history
 * and the current location, converts each item to a Suggestion, saves them one by one, and then
 * empties both old stores.
 */
package com.jalderex.core.domain.interactor.suggestions.v2

import com.jalderex.core.data.repository.SuggestionRepository
import com.jalderex.core.domain.entity.filters.Suggestion
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import com.jalderex.core.domain.repository.CurrentLocationSuggestionRepository
import com.jalderex.core.domain.repository.LocationSuggestionRepository

/**
 * Moves the locations saved by the first suggestion screens (history and current location) into
 * the saved suggestions, oldest first, then forgets them there.
 */
class MigrateLocationsToSuggestionsInteractor(
    private val locationSuggestionRepository: LocationSuggestionRepository,
    private val suggestionRepository: SuggestionRepository,
    private val currentLocationSuggestionRepository: CurrentLocationSuggestionRepository
) {
    /**
     * Clearing runs only after every save has returned, so a save that throws leaves the old
     * stores intact.
     */
    fun execute() {
        // The history comes newest first, so asReversed saves it oldest first, and the current
        // location, if any, is saved last.
        val saved = locationSuggestionRepository.getSavedLocationSuggestions().asReversed() +
            listOfNotNull(currentLocationSuggestionRepository.getCurrentLocationSuggestion())
        saved.forEach { suggestionRepository.saveSuggestion(it.toSuggestion()) }
        locationSuggestionRepository.clearLocationSuggestions()
        currentLocationSuggestionRepository.clearCurrentLocationSuggestion()
    }

    private fun LocationSuggestionItem.toSuggestion(): Suggestion {
        val metadata = mapOf(
            "street" to address.street, "neighborhood" to address.neighborhood, "city" to address.city,
            "state" to address.state, "stateAcronym" to address.stateAcronym, "locationId" to address.locationId
        ).filterValues { it.isNotEmpty() }
        // The title is the most precise non-empty part. For example, no street, neighborhood N,
        // city C and acronym A give title N and subtitle "C, A", because N is dropped for
        // equalling the title.
        val title = address.street.ifEmpty { address.neighborhood.ifEmpty { address.city.ifEmpty { address.state } } }
        val subTitle = listOf(address.neighborhood, address.city, address.stateAcronym)
            .filter { it.isNotEmpty() && it != title }.joinToString(", ")
        // refId falls back from locationId to url, and then to the title.
        return Suggestion(type, metadata, address.locationId.ifEmpty { url ?: title }, subTitle, title, address.point, mapOption, url)
    }
}
