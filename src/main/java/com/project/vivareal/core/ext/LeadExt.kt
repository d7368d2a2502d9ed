/*
 * Copies a lead's contact fields into an AlfredLead for the given listing; accountNumber becomes
 * the advertiser id and phoneNumber becomes the phone.
 */
package com.project.vivareal.core.ext

import com.jalderex.core.domain.entity.lead.AlfredLead
import com.project.vivareal.pojos.Lead

fun Lead.toAlfredLead(propertyId: String): AlfredLead = AlfredLead(
    listingId = propertyId,
    advertiserId = accountNumber,
    name = name,
    email = email,
    phone = phoneNumber,
    message = message,
    type = type,
    transactionType = transactionType
)
