/*
 * Turns a scheduler error response body into a typed exception. The body is read once as text and
 * parsed with errorReplyGson into SchedulerErrorResponse. Its code then picks the exception class,
 * which receives the response's error message.
 */
@file:JvmName("SchedulerExceptionKt")

package com.jalderex.core.domain.interactor.scheduler

import com.jalderex.core.domain.ext.errorReplyGson
import com.jalderex.core.domain.entity.scheduler.SchedulerErrorResponse
import com.jalderex.core.domain.entity.scheduler.exception.AlreadyCanceledScheduleException
import com.jalderex.core.domain.entity.scheduler.exception.DateAlreadyScheduledException
import com.jalderex.core.domain.entity.scheduler.exception.DuplicatedScheduleException
import com.jalderex.core.domain.entity.scheduler.exception.ScheduleForbiddenCancelStatusException
import com.jalderex.core.domain.entity.scheduler.exception.ScheduleFromAnotherUserException
import com.jalderex.core.domain.entity.scheduler.exception.SchedulerGenericException
import com.jalderex.core.domain.entity.scheduler.exception.TooEarlyScheduleDateException
import okhttp3.ResponseBody

/**
 * The exception is returned, not thrown, so the caller decides how to raise it. When parsing
 * yields null, the raw text becomes the generic exception's message.
 */
fun ResponseBody?.toSchedulerException(): Throwable {
    if (this == null) {
        return SchedulerGenericException(null)
    }
    // The body can only be consumed once
    val content = this.string()
    // Reading and parsing errors are rethrown as they are, so callers can see IOException.
    val error = errorReplyGson.fromJson(content, SchedulerErrorResponse::class.java)
        ?: return SchedulerGenericException(content)
    // For example, code SCH009 yields DuplicatedScheduleException; any code not listed here, or a
    // null code, yields SchedulerGenericException.
    return when (error.code) {
        "SCH001" -> DateAlreadyScheduledException(error.error)
        "SCH002" -> ScheduleFromAnotherUserException(error.error)
        "SCH004" -> AlreadyCanceledScheduleException(error.error)
        "SCH009" -> DuplicatedScheduleException(error.error)
        "SCH010" -> ScheduleForbiddenCancelStatusException(error.error)
        "SCH011" -> TooEarlyScheduleDateException(error.error)
        else -> SchedulerGenericException(error.error)
    }
}
