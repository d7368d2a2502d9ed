/*
 * toLegacyBusinessId returns RENTA for any id containing RENTAL, SALE_RENTAL included, and VENTA
 * otherwise, null included.
 */
package com.project.vivareal.core.enums

enum class BusinessType(var businessIdLegacy: String) {

    SALE("VENTA"),
    RENTAL("RENTA"),
    SALE_RENTAL("VENTA_RENTA");

    companion object {
        fun toLegacyBusinessId(businessTypeId: String?): String {
            return if (businessTypeId?.contains("RENTAL") == true) "RENTA"
            else "VENTA"
        }
    }
}
