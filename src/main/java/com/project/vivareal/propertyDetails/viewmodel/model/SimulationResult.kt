/*
 * Simulation figures held as strings: financed amount, rate, first and last installments, incomes.
 */
package com.project.vivareal.propertyDetails.viewmodel.model

data class SimulationResult(
        val financedAmount: String,
        val interestRate: String,
        val firstInstallment: String,
        val lastInstallment: String,
        val mensalIncomes: String)
