package com.jalderex.core.domain.entity.scheduler

/**
 * The free visit dates, as ISO date-times.
 */
data class ScheduleDateResponse(val dates: List<String>)
