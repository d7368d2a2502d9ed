/*
 * Koin factory that builds the listing cloud repository through DataModule from one named scope
 * binding, ignoring any parameters.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.listing.ListingCloudRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Factory class to provide an instance of [ListingCloudRepository] through [DataModule.provideListingCloudRepository]
 */
internal class ListingCloudRepositoryFactory(
    private val module: DataModule
) : (Scope, ParametersHolder) -> ListingCloudRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ListingCloudRepository {
        // The retrofit_glue qualifier selects a particular binding among possibly several of the
        // same type. If it is not registered, resolution throws.
        return module.provideListingCloudRepository(
            scope.get(qualifier = named("retrofit_glue"))
        )
    }

}
