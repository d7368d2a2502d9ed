package com.jalderex.core.data.repository.mortgage

import com.jalderex.core.data.datasource.cloud.filter.FirebasePublicStorageServices
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.mortgage.MortgageRule
import com.jalderex.core.domain.repository.mortgage.MortgageRepository

class MortgageRepositoryImpl(
    private val cloud: FirebasePublicStorageServices,
    private val localStore: LocalStoreRepository<List<MortgageRule>>
) : MortgageRepository {

    override suspend fun getMortgageRules(fromCloud: Boolean): List<MortgageRule> {
        // A local read answers from the store; an empty store falls back to the cloud fetch, the
        // only thing that refreshes it.
        if (!fromCloud) localStore.getResponse()?.let { return it }

        val result = cloud.getMortgageResponse(MORTGAGE_REFERENCE).rules
        // The store is written before returning, so a later call with fromCloud false sees these
        // rules; a failing cloud call throws before this line and leaves the old cache untouched.
        localStore.setResponse(result)
        return result
    }

    companion object {
        private const val MORTGAGE_REFERENCE = "mortgage_rules"
    }
}
