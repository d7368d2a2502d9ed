/*
 * Pairs feedback text with brokerRatio as a Long and propertyRatio as a Boolean.
 */
package com.jalderex.core.domain.entity.scheduler

data class Feedback(
    val brokerFeedback: String,
    val brokerRatio: Long,
    val propertyFeedback: String,
    val propertyRatio: Boolean
)
