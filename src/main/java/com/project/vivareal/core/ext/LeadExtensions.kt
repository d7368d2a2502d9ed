/*
 * Looks up the BusinessType by its legacy id and writes that type's name to the lead, overwriting
 * any earlier value even when the result is null.
 */
package com.project.vivareal.core.ext

import com.project.vivareal.core.enums.BusinessType
import com.project.vivareal.pojos.Lead

/**
 * The transaction type (SALE, RENTAL, SALE_RENTAL) of the listing's legacy business id; none for
 * an unknown id.
 */
fun Lead.assignTransactionType(businessId: String?) {
    transactionType = BusinessType.values().firstOrNull { it.businessIdLegacy == businessId }?.name
}
