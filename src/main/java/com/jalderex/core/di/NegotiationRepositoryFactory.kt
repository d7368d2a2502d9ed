/*
 * Wraps the negotiation cloud client resolved from the scope in NegotiationRepositoryImpl and
 * returns it as the domain NegotiationRepository. That client is the type
 * NegotiationCloudRepositoryFactory creates from the retrofit_casio Retrofit.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.negotiation.NegotiationCloudRepository
import com.jalderex.core.data.repository.negotiation.NegotiationRepositoryImpl
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NegotiationRepositoryFactory : Function2<Scope, ParametersHolder, NegotiationRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NegotiationRepository {
        val negotiationCloudRepository = scope.get<NegotiationCloudRepository>()
        return NegotiationRepositoryImpl(negotiationCloudRepository)
    }
}
