package com.jalderex.core.domain.entity.suggestion

import com.jalderex.core.domain.entity.filters.Suggestion

/**
 * A suggestion the user searched with.
 */
data class RecentSearch(val actual: Suggestion)
