/*
 * Throwable returning the constructor text as its message, or null when none is given.
 */
package com.jalderex.core.domain.entity.scheduler.exception

data class ScheduleFromAnotherUserException(
    override val message: String?
) : Throwable()
