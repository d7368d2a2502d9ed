/*
 * Supplies a Store of contacted listings by constructing a new ContactedListingStore on each call,
 * taking nothing from the scope or parameters. Sharing an instance depends on how the definition
 * is registered.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.advertiser.ContactedListingStore
import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.ContactedListing
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContactedListingStoreFactory: Function2<Scope, ParametersHolder, Store<List<ContactedListing>>> {

    override fun invoke(scope: Scope, it: ParametersHolder): Store<List<ContactedListing>>
        = ContactedListingStore()
}
