/*
 * Koin factory that builds the listing repository through DataModule from three dependencies
 * resolved by type, ignoring any parameters.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.repository.ListingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory class to provide an instance of [ListingRepository] through [DataModule.provideListingRepository]
 */
internal class ListingRepositoryFactory(
    private val module: DataModule
) : (Scope, ParametersHolder) -> ListingRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ListingRepository {
        // Each argument's type is inferred from the matching parameter of the module method.
        return module.provideListingRepository(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }

}
