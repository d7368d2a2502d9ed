/*
 * Koin module registering the per-event and batch routers as singletons; both take the Firebase
 * and lurker mappers, resolved by type, and the sender bound under the centralized qualifier.
 */
package com.brimeria.analytics.di.internal

import com.brimeria.analytics.di.qualifier.EventSenderQualifiers
import com.brimeria.analytics.domain.router.BatchRouter
import com.brimeria.analytics.domain.router.BatchRouterImpl
import com.brimeria.analytics.domain.router.EventRouter
import com.brimeria.analytics.domain.router.EventRouterImpl
import org.koin.dsl.module

internal val RouterModule = module {
    // The mappers are looked up by type alone, so a module defining them must also be loaded, or
    // Koin throws when this router is first resolved.
    single<EventRouter> {
        EventRouterImpl(
            firebaseEventMapper = get(),
            lurkerEventMapper = get(),
            centralizedEventSender = get(EventSenderQualifiers.CentralizedEventSenderQualifier)
        )
    }
    single<BatchRouter> {
        BatchRouterImpl(
            firebaseEventMapper = get(),
            lurkerEventMapper = get(),
            centralizedEventSender = get(EventSenderQualifiers.CentralizedEventSenderQualifier)
        )
    }
}
