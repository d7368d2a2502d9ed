/*
 * Koin factory that builds the user interest cloud repository through DataModule from one named
 * binding, ignoring any parameters.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.favorite.UserInterestCloudRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Factory class to provide an instance of [UserInterestCloudRepository] through [DataModule.provideUserInterestCloudRepository]
 */
internal class UserInterestCloudRepositoryFactory(
    private val module: DataModule
) : (Scope, ParametersHolder) -> UserInterestCloudRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): UserInterestCloudRepository {
        // This uses retrofit_user_interest rather than retrofit_glue, so this repository is built
        // on a different binding from the listing and recommendation factories.
        return module.provideUserInterestCloudRepository(
            scope.get(qualifier = named("retrofit_user_interest"))
        )
    }

}
