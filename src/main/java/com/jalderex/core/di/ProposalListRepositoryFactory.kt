/*
 * Wraps the proposal list cloud client resolved from the Koin scope in ProposalListRepositoryImpl
 * and returns it as the domain ProposalListRepository. That client is the type
 * ProposalListCloudRepositoryFactory builds from the retrofit_gandalf Retrofit.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.negotiation.ProposalListCloudRepository
import com.jalderex.core.data.repository.negotiation.ProposalListRepositoryImpl
import com.jalderex.core.domain.repository.negotiation.ProposalListRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProposalListRepositoryFactory : Function2<Scope, ParametersHolder, ProposalListRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProposalListRepository {
        val proposalListCloudRepository = scope.get<ProposalListCloudRepository>()
        return ProposalListRepositoryImpl(proposalListCloudRepository)
    }
}
