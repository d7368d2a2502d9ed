/*
 * Throwable carrying a code and error text, while its inherited message stays null.
 */
package com.jalderex.core.domain.entity.scheduler

data class SchedulerErrorResponse(
    val code: String,
    val error: String
) : Throwable()
