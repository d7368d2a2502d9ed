/*
 * Routes one analytics event to its destination. The route picks a mapper, which turns the event
 * and its optional parameter map into a centralized event. That event then goes to the shared
 * centralized sender. An AnalyticsException thrown while mapping or sending goes to the error
 * handler instead of reaching the caller.
 */
package com.brimeria.analytics.domain.router

import com.brimeria.analytics.contract.exception.model.AnalyticsException
import com.brimeria.analytics.data.api.analytics.model.Event
import com.brimeria.analytics.domain.exception.wrapper.ErrorHandlerWrapper
import com.brimeria.analytics.domain.mapper.event.EventMapper
import com.brimeria.analytics.domain.model.CentralizedEvent
import com.brimeria.analytics.domain.model.EventRoute
import com.brimeria.analytics.domain.model.EventToDataWrapper
import com.brimeria.analytics.domain.sender.EventSender

internal class EventRouterImpl(
    private val firebaseEventMapper: EventMapper.Single<CentralizedEvent.FirebaseEvent>,
    private val lurkerEventMapper: EventMapper.Multi<CentralizedEvent.LurkerEvent>,
    private val centralizedEventSender: EventSender<CentralizedEvent>
) : EventRouter {

    override fun route(event: Event, route: EventRoute, map: Map<String, Any?>?) {
        dispatch(event, route, map)
    }

    private fun dispatch(event: Event, route: EventRoute, map: Map<String, Any?>?) {
        try {
            val resultEvent = when (route) {
                // The Firebase and GA routes share the Firebase mapper, so both yield the same
                // kind of centralized event.
                EventRoute.External.FIREBASE,
                EventRoute.External.GA -> {
                    firebaseEventMapper.map(event, map)
                }

                // The Lurker mapper takes a list, so the single event and its map are wrapped as a
                // one-element batch.
                EventRoute.Internal.LURKER -> {
                    lurkerEventMapper.map(
                        listOf(EventToDataWrapper(event, map))
                    )
                }
            }
            centralizedEventSender.send(resultEvent)
        } catch (analyticsException: AnalyticsException) {
            // Only AnalyticsException is caught here; any other exception from a mapper or the
            // sender still propagates out of route.
            ErrorHandlerWrapper.handle(analyticsException)
        }
    }
}
