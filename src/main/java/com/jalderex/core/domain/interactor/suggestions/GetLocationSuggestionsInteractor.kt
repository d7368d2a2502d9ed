/*
 * Pairs each autocomplete response with the legacy glossary. It splits the response into groups
 * with toGroups and completes every group with withGlossary.
 */
package com.jalderex.core.domain.interactor.suggestions

import com.jalderex.core.domain.entity.filters.LocationSuggestionParams
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionGroup
import com.jalderex.core.domain.ext.toGroups
import com.jalderex.core.domain.ext.withGlossary
import com.jalderex.core.domain.repository.LocationSuggestionRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import io.reactivex.Observable

/**
 * Autocomplete groups (city, neighborhood, street, points of interest) with state names from the
 * glossary.
 */
class GetLocationSuggestionsInteractor(
    private val repository: LocationSuggestionRepository,
    private val glossaryRepository: GlossaryRepository
) {
    /**
     * zipWith matches emissions one to one, so the result emits no more lists than the glossary
     * side emits glossaries. An error on either side ends the stream.
     */
    fun execute(params: LocationSuggestionParams): Observable<List<LocationSuggestionGroup>> =
        repository.getLocationSuggestions(params)
            .zipWith(glossaryRepository.getGlossaryLegacy().toObservable()) { response, glossary ->
                response.toGroups().map { it.withGlossary(glossary) }
            }
}
