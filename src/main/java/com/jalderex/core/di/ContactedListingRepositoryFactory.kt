/*
 * Creates ContactedListingRepositoryImpl as the ContactedListingRepository. Its single dependency
 * comes from the scope, so this definition can only be resolved after that dependency is
 * resolvable.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.advertiser.ContactedListingRepository
import com.jalderex.core.data.repository.advertiser.ContactedListingRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ContactedListingRepositoryFactory : Function2<Scope, ParametersHolder, ContactedListingRepository> {

    override fun invoke(scope: Scope, it: ParametersHolder): ContactedListingRepository {
        // The argument is found by the qualifier "localStoreContactedListing" and by the type the
        // Impl constructor declares.
        return ContactedListingRepositoryImpl(scope.get(qualifier = named("localStoreContactedListing")))
    }
}
