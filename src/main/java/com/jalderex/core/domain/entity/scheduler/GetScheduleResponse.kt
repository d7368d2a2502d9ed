/*
 * Carries a list of Result entries with total as a separate Int count.
 */
package com.jalderex.core.domain.entity.scheduler

data class GetScheduleResponse(
    val results: List<Result>,
    val total: Int
)
