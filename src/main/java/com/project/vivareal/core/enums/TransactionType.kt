package com.project.vivareal.core.enums

enum class TransactionType {
    /**
     * UNKNOWN is returned for null or unrecognized legacy codes; matching is exact and
     * case-sensitive, so "venta" also maps there.
     */
    RENTAL, SALE, UNKNOWN;

    companion object {
        // Maps legacy transaction codes to the name of the matching TransactionType
        @JvmStatic
        fun getTransactionTypeFromLegacy(transaction: String?) = when (transaction) {
            "VENTA" -> SALE.toString()
            "RENTA" -> RENTAL.toString()
            else -> UNKNOWN.toString()
        }
    }


}
