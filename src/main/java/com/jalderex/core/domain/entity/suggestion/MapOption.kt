package com.jalderex.core.domain.entity.suggestion

import com.jalderex.core.domain.entity.Viewport

/**
 * The map area a suggestion searches in.
 */
data class MapOption(val bounds: Viewport? = null)
