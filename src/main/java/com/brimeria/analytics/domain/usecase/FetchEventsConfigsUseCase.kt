/*
 * Starts the events-config fetch; execute returns nothing, so no result reaches the caller.
 */
package com.brimeria.analytics.domain.usecase

/**
 * Defines the use case that fetches the events configs in the background.
 */
internal interface FetchEventsConfigsUseCase {
    fun execute()
}
