/*
 * Closed set of event destinations, split into internal and external groups; routes lists all
 * three.
 */
package com.brimeria.analytics.domain.model

internal sealed class EventRoute {

    sealed class Internal : EventRoute() {
        object LURKER : Internal()
    }

    sealed class External : EventRoute() {
        object FIREBASE : External()
        object GA : External()
    }

    companion object {
        /**
         * A getter, so each access builds a new list.
         */
        val routes: List<EventRoute>
            get() = listOf(
                Internal.LURKER,
                External.FIREBASE,
                External.GA
            )
    }

}
