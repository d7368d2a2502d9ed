/*
 * Mortgage simulation result holding the list of installment values.
 */
package com.project.vivareal.propertyDetails.viewmodel.model

data class SimulationResponse(val installments: List<Float>)
