/*
 * Creates the negotiation API client by having Retrofit generate an implementation of
 * NegotiationCloudRepository from the Retrofit named retrofit_casio, the same name
 * SchedulerCloudRepositoryFactory uses.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.negotiation.NegotiationCloudRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Factory of a NegotiationCloudRepository
 */
internal object NegotiationCloudRepositoryFactory :
    Function2<Scope, ParametersHolder, NegotiationCloudRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NegotiationCloudRepository {
        // Changing this name moves negotiation calls onto a different Retrofit configuration.
        val retrofit = scope.get<Retrofit>(qualifier = named("retrofit_casio"))
        return retrofit.create(NegotiationCloudRepository::class.java)
    }
}
