/*
 * Throwable holding a nullable message; copy() can build a variant with different text.
 */
package com.jalderex.core.domain.entity.scheduler.exception

data class OfferIsnotInAcceptedStatusException(
    override val message: String?
) : Throwable()
