/*
 * Builds the LocationSuggestionCloudRepository through DataModule from the Retrofit instance
 * qualified as retrofit_glue, the same one SearchLocationSuggestionsCloudRepositoryFactory asks
 * for; LocationSuggestionRepositoryFactory then resolves the result.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.LocationSuggestionCloudRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class LocationSuggestionCloudRepositoryFactory(private val module: DataModule) : Function2<Scope, ParametersHolder, LocationSuggestionCloudRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocationSuggestionCloudRepository {
        return module.provideLocationSuggestionCloudRepository(scope.get<Retrofit>(named("retrofit_glue")))
    }
}
