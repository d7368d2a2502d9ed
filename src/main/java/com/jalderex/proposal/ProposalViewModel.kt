/*
 * Drives the rental proposal screens by publishing ProposalState values through a StateFlow that
 * starts at Loading. initProposalFlow copies saved user info into tenantInfo and picks either the
 * proposal detail or the edit state. When the proposal was already sent, it also reports
 * completion to analytics. The form writes into tenantInfo through saveFormData. sendProposal
 * submits the proposal inside launchSafely with the provider's coroutine context, then saves
 * contact data and moves to success, while the error callback moves to Error and logs a failure
 * event.
 */
package com.jalderex.proposal

import android.content.Context

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel

import com.jalderex.proposal.domain.ProposalAnalyticsRepository
import com.jalderex.proposal.domain.ProposalNavigationProvider
import com.jalderex.proposal.domain.ProposalRepository
import com.jalderex.proposal.model.ListingDetail
import com.jalderex.proposal.model.Negotiation
import com.jalderex.proposal.model.PageSource
import com.jalderex.proposal.model.ProposalInfo
import com.jalderex.proposal.model.ProposalState
import com.jalderex.proposal.model.TenantInfoData
import com.jalderex.rentalsscheduler.domain.UserPreferencesRepository
import com.jalderex.rentalsscheduler.models.UserInfo
import com.jalderex.rentalsscheduler.ui.extension.launchSafely
import com.jalderex.rentalsscheduler.utils.CoroutineContextProvider

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Keep
class ProposalViewModel(
    private val proposalRepository: ProposalRepository,
    private val navigationProvider: ProposalNavigationProvider,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val coroutineProvider: CoroutineContextProvider,
    private val analyticsRepository: ProposalAnalyticsRepository
) :
    ViewModel() {

    /**
     * Only this class changes the state, which stays Loading until one of the public methods sets
     * another value.
     */
    private val _proposalState: MutableStateFlow<ProposalState> =
        MutableStateFlow(ProposalState.Loading)
    /**
     * Exposed read-only so observers cannot push states back in.
     */
    val proposalState: StateFlow<ProposalState>
        get() = _proposalState

    /**
     * Form data gathered across screens: saveFormData replaces it with a copy, while setUserInfo
     * changes its fields in place.
     */
    var tenantInfo: TenantInfoData = TenantInfoData()
    /**
     * Set only from stored user info, and stays false when no user info is passed.
     */
    var hasDocument = false
    /**
     * Written by finishCustomizeProposal, which stores an empty string when the caller passes no
     * value.
     */
    var modificationListing = ""

    /**
     * isAcceptTerms is always stored as true, and tenantInfo.document is saved under cpf.
     */
    private fun saveUserInfo() {
        // Only phone, email and document are saved, so name, pet and household fields stay in
        // memory only.
        val userInfo = UserInfo(
            phoneNumber = tenantInfo.phoneNumber,
            email = tenantInfo.email,
            cpf = tenantInfo.document,
            isAcceptTerms = true
        )

        userPreferencesRepository.saveUserInfo(userInfo)
    }

    /**
     * A null userInfo is ignored, which leaves tenantInfo and hasDocument unchanged.
     */
    private fun setUserInfo(userInfo: UserInfo?) {
        userInfo?.let {
            tenantInfo.phoneNumber = it.phoneNumber
            tenantInfo.document = it.cpf
            tenantInfo.email = it.email
            hasDocument = it.cpf.isNotEmpty()
        }
    }

    fun finishCustomizeProposal(modificationListing: String = "") {
        this.modificationListing = modificationListing
        // The text is stored before the state is emitted, so observers reacting to
        // FinishCustomizeProposal can already read it.
        _proposalState.value = ProposalState.FinishCustomizeProposal
    }

    fun finishProposal() {
        _proposalState.value = ProposalState.FinishProposal
    }

    /**
     * Only delegates navigation and leaves the proposal state unchanged.
     */
    fun followProposal(negotiationId: Long, context: Context) {
        navigationProvider.navigateToViewProposal(negotiationId, context)
    }

    fun initProposalFlow(negotiation: Negotiation?, userInfo: UserInfo?) {
        setUserInfo(userInfo)

        // With a null negotiation the safe call gives null, not true, so the flow falls into the
        // Edit branch.
        if (negotiation?.isProposalSent() == true) {
            _proposalState.value = ProposalState.OpenProposalDetail

            // Fires on every init call that reopens an already sent proposal, not just once per
            // negotiation.
            analyticsRepository.proposalCompleted(
                PageSource.LDP,
                negotiation
            )
        } else {
            _proposalState.value = ProposalState.Edit
        }
    }

    fun openProposalCustomized() {
        _proposalState.value = ProposalState.OpenCustomizedProposal
        analyticsRepository.customizeProposalStarted()
    }

    fun saveFormData(paramTenantInfoData: TenantInfoData) {
        // copy keeps the fields not listed, such as the email loaded by setUserInfo, so the form
        // cannot overwrite the stored email.
        tenantInfo = tenantInfo.copy(
            name = paramTenantInfoData.name,
            phoneNumber = paramTenantInfoData.phoneNumber,
            document = paramTenantInfoData.document,
            liveWith = paramTenantInfoData.liveWith,
            hasPet = paramTenantInfoData.hasPet,
            moreInfoPet = paramTenantInfoData.moreInfoPet,
            moreInfo = paramTenantInfoData.moreInfo,
            numberPeopleLiveWith = paramTenantInfoData.numberPeopleLiveWith
        )
    }

    fun sendProposal(listingDetail: ListingDetail, proposalInfo: ProposalInfo) {
        // Loading is set before the launch so the screen shows progress while the request runs.
        _proposalState.value = ProposalState.Loading

        launchSafely(
            { error ->
                onFailure(error.message)
            },
            {
                // If this call throws, the later lines in this block do not run, so no user info
                // is saved and no success state is emitted.
                val negotiationId = proposalRepository.sendProposal(listingDetail, proposalInfo)
                saveUserInfo()

                _proposalState.value =
                    ProposalState.SentProposalSuccess(proposalInfo, negotiationId = negotiationId)
                // The analytics Negotiation is built from the returned id alone, unlike
                // initProposalFlow, which passes the full negotiation.
                analyticsRepository.proposalCompleted(
                    PageSource.LDP,
                    Negotiation(negotiationId)
                )
            },
            coroutineProvider.getContext()
        )
    }

    /**
     * The possibly null message only goes to analytics, and the UI gets a plain Error state with
     * no message.
     */
    private fun onFailure(message: String?) {
        _proposalState.value = ProposalState.Error
        analyticsRepository.proposalFailed(message)
    }
}
