/*
 * Sends a lead through the cloud data source and maps the HTTP response to the value of its
 * Lead-Id header. When that header is absent, the result is an empty string.
 */
package com.jalderex.core.data.repository

import com.google.gson.JsonObject
import com.jalderex.core.data.datasource.cloud.events.LeadCloudRepository
import com.jalderex.core.domain.repository.LeadRepository
import io.reactivex.Single

class LeadRepositoryImpl constructor(private val cloudRepository: LeadCloudRepository) : LeadRepository {
    override fun sendLead(body: JsonObject, fingerprint: String): Single<String> {
        return cloudRepository.sendLead(body, fingerprint)
            .map({ it.headers()["Lead-Id"] ?: "" })
    }
}
