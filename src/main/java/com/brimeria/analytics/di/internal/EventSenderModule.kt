/*
 * Registers two event senders in Koin under qualifiers. One is a Lurker sender backed by its
 * repositories, and the other is a centralized sender that combines a Firebase sender with that
 * Lurker sender.
 */
package com.brimeria.analytics.di.internal

import com.brimeria.analytics.di.qualifier.EventSenderQualifiers.CentralizedEventSenderQualifier
import com.brimeria.analytics.di.qualifier.EventSenderQualifiers.FirebaseEventSenderQualifier
import com.brimeria.analytics.di.qualifier.EventSenderQualifiers.LurkerEventSenderQualifier
import com.brimeria.analytics.domain.model.CentralizedEvent
import com.brimeria.analytics.domain.repository.LurkerDebuggerRepository
import com.brimeria.analytics.domain.repository.LurkerRepository
import com.brimeria.analytics.domain.sender.CentralizedEventSender
import com.brimeria.analytics.domain.sender.EventSender
import com.brimeria.analytics.domain.sender.LurkerEventSender
import org.koin.dsl.module

internal val EventSenderModule =
    module {
        // The qualifier lets other definitions request this sender by name, as the centralized
        // sender does below.
        single<EventSender<CentralizedEvent.LurkerEvent>>(LurkerEventSenderQualifier) {
            LurkerEventSender(
                lurkerRepository = get<LurkerRepository>(),
                lurkerDebuggerRepository = get<LurkerDebuggerRepository>(),
            )
        }

        single<EventSender<CentralizedEvent>>(CentralizedEventSenderQualifier) {
            // Both senders are fetched by qualifier, and Koin fails at first creation if either
            // qualifier has no registered definition.
            CentralizedEventSender(
                firebaseEventSender = get(FirebaseEventSenderQualifier),
                lurkerEventSender = get(LurkerEventSenderQualifier),
            )
        }
    }
