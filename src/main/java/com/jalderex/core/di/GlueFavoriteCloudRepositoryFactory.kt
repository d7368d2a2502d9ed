/*
 * Creates GlueFavoriteCloudRepository by passing the scope entry qualified "retrofit_glue" to
 * DataModule's provider. DataModule comes in through the constructor, so one factory instance is
 * tied to one module.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.favorite.GlueFavoriteCloudRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class GlueFavoriteCloudRepositoryFactory(private val dataModule: DataModule): Function2<Scope, ParametersHolder, GlueFavoriteCloudRepository> {

    override fun invoke(scope: Scope, it: ParametersHolder): GlueFavoriteCloudRepository
    {
        return dataModule.provideGlueFavoriteCloudRepository(scope.get(qualifier = named("retrofit_glue")))
    }
}
