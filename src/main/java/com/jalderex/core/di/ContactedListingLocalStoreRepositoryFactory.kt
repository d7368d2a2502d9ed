/*
 * Wraps the contacted-listings Store in a LocalStoreRepository so the list of contacted listings
 * can be read and written through the shared local repository type. Parameters passed at
 * resolution are not used.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.ContactedListing
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ContactedListingLocalStoreRepositoryFactory : Function2<Scope, ParametersHolder, LocalStoreRepository<List<ContactedListing>>> {

    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): LocalStoreRepository<List<ContactedListing>> {
        // The Store is looked up by the qualifier "contactedListingStore". If that name drifts
        // from the registration, resolution fails at runtime rather than at compile time.
        val contactedStore: Store<List<ContactedListing>> =
            scope.get(qualifier = named("contactedListingStore"))
        return LocalStoreRepository(contactedStore)
    }
}
