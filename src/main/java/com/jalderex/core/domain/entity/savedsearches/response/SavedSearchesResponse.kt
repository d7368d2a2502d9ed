/*
 * Wraps a list of SavedSearch entries as a single response object.
 */
package com.jalderex.core.domain.entity.savedsearches.response

import com.jalderex.core.domain.entity.savedsearches.SavedSearch

data class SavedSearchesResponse(
    val items: List<SavedSearch>
)
