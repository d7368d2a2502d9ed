/*
 * Throwable whose only state is the overridden message, compared by data-class equality.
 */
package com.jalderex.core.domain.entity.scheduler.exception

data class ScheduleForbiddenCancelStatusException(
    override val message: String?
) : Throwable()
