package com.project.vivareal.propertyDetails.rentalsscheduler

import com.jalderex.core.Portal
import com.jalderex.core.domain.entity.account.response.UserResponse
import com.jalderex.rentalsscheduler.models.ScheduleInfo
import com.project.vivareal.pojos.Property

object ScheduleInfoFactory {

    /**
     * A null response or missing property fields become empty strings, never null. Origin and
     * listing origin are fixed portal sources in upper case, the transaction type is always
     * RENTAL, and the trailing date, id and video-call flag start empty and false.
     */
    fun createScheduleInfo(
        response: UserResponse?,
        property: Property
    ) = ScheduleInfo(
        accountId = response?.uuid.orEmpty(),
        advertiserId = property.metadata?.advertiserId.orEmpty(),
        name = response?.name.orEmpty(),
        email = response?.emails?.firstOrNull()?.email.orEmpty(),
        externalId = property.externalId.orEmpty(),
        listingId = property.propertyId.orEmpty(),
        origin = Portal.ZAP.source.uppercase(),
        listingOrigin = Portal.VIVA_REAL.source.uppercase(),
        transactionType = "RENTAL",
        address = property.formattedFullAddress.orEmpty(),
        date = "",
        id = "",
        isVisitByVideoCall = false
    )
}
