package com.jalderex.core.domain.entity.suggestion

/**
 * A location the user searched for before.
 */
data class RecentSearchItem(val locationSuggestionItem: LocationSuggestionItem)
