/*
 * Creates the proposal list API client: the Retrofit looked up under the retrofit_gandalf name
 * generates an implementation of the ProposalListCloudRepository interface.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.negotiation.ProposalListCloudRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ProposalListCloudRepositoryFactory :
    Function2<Scope, ParametersHolder, ProposalListCloudRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProposalListCloudRepository {
        // This is a different named Retrofit from the negotiation client, even though both
        // interfaces sit in the same package.
        val retrofit = scope.get<Retrofit>(qualifier = named("retrofit_gandalf"))
        return retrofit.create(ProposalListCloudRepository::class.java)
    }
}
