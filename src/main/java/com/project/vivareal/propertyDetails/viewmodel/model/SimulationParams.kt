/*
 * Inputs sent to the mortgage service for one simulation request.
 */
package com.project.vivareal.propertyDetails.viewmodel.model

data class SimulationParams(
        val installments: Int,
        val interestRate: Float,
        val mortgage: Float)
