/*
 * Maps an optional ScheduleInfo plus UserInfo into the ScheduleBody sent by the scheduling
 * request. When no info is given, it falls back to a body of empty strings and false.
 */
package com.project.vivareal.propertyDetails.rentalsscheduler

import com.jalderex.core.domain.entity.scheduler.Contact
import com.jalderex.core.domain.entity.scheduler.ScheduleBody
import com.jalderex.rentalsscheduler.models.ScheduleInfo
import com.jalderex.rentalsscheduler.models.UserInfo

class ScheduleBodyFactory {
    companion object {
        /**
         * The document type sent with every non-empty body, paired with the user's cpf.
         */
        private const val CPF = "CPF"

        /**
         * Positional arguments follow ScheduleBody's parameter order, so every text field is blank
         * and the final flag is false.
         */
        private fun emptyScheduleBody(): ScheduleBody {
            return ScheduleBody(
                "",
                "",
                "",
                Contact("", "", "", "", ""),
                "",
                "",
                "",
                "",
                "",
                false
            )
        }

        fun createScheduleBody(
            info: ScheduleInfo?,
            userInfo: UserInfo
        ): ScheduleBody {
            // A null info discards userInfo entirely, so the cpf and phone number are not sent.
            if (info == null) return emptyScheduleBody()
            // The contact mixes two sources, with document and phone taken from userInfo and name
            // and email from info. A null date becomes an empty string.
            return ScheduleBody(
                accountId = info.accountId,
                advertiserId = info.advertiserId,
                externalId = info.externalId,
                contact = Contact(
                    document = userInfo.cpf,
                    documentType = CPF,
                    email = info.email,
                    name = info.name,
                    phoneNumber = userInfo.phoneNumber
                ),
                date = info.date.orEmpty(),
                listingId = info.listingId,
                origin = info.origin,
                listingOrigin = info.listingOrigin,
                transactionType = info.transactionType,
                isVisitByVideoCall = info.isVisitByVideoCall
            )
        }
    }
}
