/*
 * Builds the SearchLocationSuggestionsCloudRepository through DataModule from the Retrofit
 * instance qualified as retrofit_glue, which LocationSuggestionCloudRepositoryFactory also
 * resolves; the qualifier string must match the Retrofit registration exactly or resolution fails.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.SearchLocationSuggestionsCloudRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class SearchLocationSuggestionsCloudRepositoryFactory(private val module: DataModule) : Function2<Scope, ParametersHolder, SearchLocationSuggestionsCloudRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchLocationSuggestionsCloudRepository {
        return module.provideSearchLocationSuggestionsCloudRepository(
            scope.get<Retrofit>(
                named("retrofit_glue")
            )
        )
    }
}
