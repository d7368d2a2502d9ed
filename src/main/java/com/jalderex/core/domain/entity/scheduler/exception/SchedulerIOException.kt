/*
 * Throwable exposing the given message; its hashCode and equals derive only from that message.
 */
package com.jalderex.core.domain.entity.scheduler.exception

data class SchedulerIOException(
    override val message: String?
) : Throwable()
