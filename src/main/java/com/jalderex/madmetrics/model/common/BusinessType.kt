/*
 * Business types with the values they send; NONE sends the empty string.
 */
package com.jalderex.madmetrics.model.common

enum class BusinessType(val value: String) {
    NONE(""),
    SALE("SALE"),
    RENTAL("RENTAL")
}
