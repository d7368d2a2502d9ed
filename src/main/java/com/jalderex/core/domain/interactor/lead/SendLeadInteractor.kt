/*
 * Sends a lead to LeadRepository as a Gson JSON object together with cuid, and checks the id the
 * repository answers with.
 */
package com.jalderex.core.domain.interactor.lead

import com.google.gson.Gson
import com.jalderex.core.domain.entity.lead.AlfredLead
import com.jalderex.core.domain.repository.LeadRepository
import io.reactivex.Single

/**
 * Sends a lead with this device's client id and emits the id the lead API gave it. An answer
 * without an id means the lead was not taken, and ends in an error.
 */
class SendLeadInteractor(private val leadRepository: LeadRepository) {
    /**
     * Errors from the repository pass through untouched; only an empty id is turned into
     * IllegalStateException.
     */
    fun execute(lead: AlfredLead, cuid: String): Single<String> =
        leadRepository.sendLead(Gson().toJsonTree(lead).asJsonObject, cuid)
            .flatMap { leadId ->
                if (leadId.isEmpty()) Single.error(IllegalStateException("Lead not accepted"))
                else Single.just(leadId)
            }
}
