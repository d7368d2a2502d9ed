/*
 * Throwable whose message is the given text, which may be null; equal when messages match.
 */
package com.jalderex.core.domain.entity.scheduler.exception

data class AlreadyCanceledScheduleException(
    override val message: String?
) : Throwable()
