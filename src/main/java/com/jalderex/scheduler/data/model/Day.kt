package com.jalderex.scheduler.data.model

import java.util.Date

/**
 * One day of a listing's open slots; times are "HH:mm".
 */
data class Day(
    val date: Date,
    val times: List<String>?
)
