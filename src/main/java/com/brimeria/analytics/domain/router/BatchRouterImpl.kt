/*
 * Declares a BatchRouter implementation built from a single-event Firebase mapper, a multi-event
 * Lurker mapper and a sender for centralized events.
 */
package com.brimeria.analytics.domain.router

import com.brimeria.analytics.domain.mapper.event.EventMapper
import com.brimeria.analytics.domain.model.CentralizedEvent
import com.brimeria.analytics.domain.sender.EventSender

internal class BatchRouterImpl(
    private val firebaseEventMapper: EventMapper.Single<CentralizedEvent.FirebaseEvent>,
    private val lurkerEventMapper: EventMapper.Multi<CentralizedEvent.LurkerEvent>,
    private val centralizedEventSender: EventSender<CentralizedEvent>
) : BatchRouter
