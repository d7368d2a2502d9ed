package com.project.vivareal.core.common

import com.jalderex.madmetrics.model.consumers.Filter

/**
 * App values in the form the analytics events carry them.
 */
object AnalyticsMapper {

    /**
     * The search's query parameters as the event's filter.
     */
    @JvmStatic
    fun toFilter(filter: Map<String, String>): Filter = Filter(filter)
}
