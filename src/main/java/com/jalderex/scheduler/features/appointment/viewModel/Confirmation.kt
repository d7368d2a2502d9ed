package com.jalderex.scheduler.features.appointment.viewModel

/**
 * Body of a confirm request: who confirms the visit.
 */
data class Confirmation(
    val userId: String,
    val userName: String?
)
