/*
 * Throwable that overrides message with the constructor value; two instances with equal messages
 * are equal.
 */
package com.jalderex.core.domain.entity.scheduler.exception

data class OfferIsNotAllowedException(
    override val message: String?
) : Throwable()
