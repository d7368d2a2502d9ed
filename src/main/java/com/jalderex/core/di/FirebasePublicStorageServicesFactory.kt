/*
 * Produces FirebasePublicStorageServices through DataModule's provider. Unlike the object
 * factories, it is a class because it holds the DataModule it was constructed with.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.filter.FirebasePublicStorageServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class FirebasePublicStorageServicesFactory(private val dataModule: DataModule): Function2<Scope, ParametersHolder, FirebasePublicStorageServices> {

    override fun invoke(scope: Scope, it: ParametersHolder): FirebasePublicStorageServices {
        // The provider receives the dependency registered under
        // "retrofit_firebase_public_storage", typed by the provider's parameter.
        return dataModule.provideFirebasePublicStorageService(scope.get(qualifier = named("retrofit_firebase_public_storage")))
    }
}
