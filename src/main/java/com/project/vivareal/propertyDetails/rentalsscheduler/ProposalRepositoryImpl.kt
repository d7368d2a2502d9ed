package com.project.vivareal.propertyDetails.rentalsscheduler

import com.jalderex.core.domain.entity.negotiation.ContactCreate
import com.jalderex.core.domain.entity.negotiation.NegotiationBodyCreation
import com.jalderex.core.domain.entity.negotiation.Offer
import com.jalderex.core.domain.entity.negotiation.Phone
import com.jalderex.core.domain.entity.negotiation.TenantInfo
import com.jalderex.core.domain.entity.negotiation.exception.NegotiationGenericException
import com.jalderex.core.domain.interactor.negotiation.CreateNegotiationInteractor
import com.jalderex.proposal.domain.ProposalRepository
import com.jalderex.proposal.model.ListingDetail
import com.jalderex.proposal.model.ProposalInfo

/**
 * Sends a proposal as a new negotiation; the tenant counts as one adult plus the people living
 * with them.
 */
class ProposalRepositoryImpl(
    private val createNegotiationInteractor: CreateNegotiationInteractor
) : ProposalRepository {

    override suspend fun sendProposal(listingDetail: ListingDetail, proposalInfo: ProposalInfo): Long {
        val tenant = proposalInfo.tenantInfoData
        val creation = NegotiationBodyCreation(
            advertiserId = listingDetail.advertiserId,
            contact = ContactCreate(
                document = tenant.document,
                email = tenant.email,
                name = tenant.name,
                phoneNumber = tenant.phoneNumber
            ),
            externalId = listingDetail.externalId,
            offer = Offer(requests = proposalInfo.offer.requests, value = proposalInfo.offer.value),
            listingId = listingDetail.listingId,
            listingOrigin = listingDetail.listingOrigin,
            origin = listingDetail.origin,
            phone = Phone(tenant.phoneNumber),
            targetValue = listingDetail.price,
            tenantInfo = TenantInfo(
                adults = 1 + (tenant.numberPeopleLiveWith.toLongOrNull() ?: 0),
                children = 0,
                liveWith = tenant.liveWith,
                pets = if (tenant.hasPet) 1 else 0,
                petsDescription = tenant.moreInfoPet,
                selfCommentary = tenant.moreInfo
            )
        )
        return createNegotiationInteractor.execute(creation) ?: throw NegotiationGenericException(NO_ID)
    }

    private companion object {
        const val NO_ID = "No negotiation id in the reply"
    }
}
