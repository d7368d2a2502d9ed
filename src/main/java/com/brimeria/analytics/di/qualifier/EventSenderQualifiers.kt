/*
 * Koin string qualifiers. A definition and its lookups must use the same name, or resolving
 * EventSender fails.
 */
package com.brimeria.analytics.di.qualifier

import org.koin.core.qualifier.named

/**
 * Names of the event sender definitions, which share the EventSender type.
 */
object EventSenderQualifiers {
    val LurkerEventSenderQualifier = named("LurkerEventSender")
    val CentralizedEventSenderQualifier = named("CentralizedEventSender")
    val FirebaseEventSenderQualifier = named("FirebaseEventSender")
}
