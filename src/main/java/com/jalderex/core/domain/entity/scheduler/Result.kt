package com.jalderex.core.domain.entity.scheduler

/**
 * One booked visit.
 */
data class Result(
    val id: String,
    val date: String,
    val contact: Contact? = null,
    val feedback: Feedback? = null
)
