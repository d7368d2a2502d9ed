package com.jalderex.core.domain.entity.scheduler.exception

/**
 * Throwable carrying a nullable message, and toString shows it in data-class form.
 */
data class TooEarlyScheduleDateException(
    override val message: String?
) : Throwable()
