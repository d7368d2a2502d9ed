/*
 * Assembles the SuggestionRepository that the suggestion interactors depend on. It resolves two
 * LocalStoreRepository instances, one holding suggestions and one holding recent searches, and
 * passes both to SuggestionRepositoryImpl.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.repository.SuggestionRepository
import com.jalderex.core.data.repository.suggestion.SuggestionRepositoryImpl
import com.jalderex.core.domain.entity.filters.Suggestion
import com.jalderex.core.domain.entity.suggestion.RecentSearch
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Factory of a SuggestionRepository
 */
internal object SuggestionRepositoryFactory : Function2<Scope, ParametersHolder, SuggestionRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SuggestionRepository {
        // The names are required because Koin keys definitions by class, and erased type arguments
        // cannot tell the two LocalStoreRepository bindings apart.
        val localSuggestionStoreRepository =
            scope.get<LocalStoreRepository<List<Suggestion>>>(
                qualifier = named("localStoreSuggestionSearch")
            )
        val localRecentSuggestionStoreRepository =
            scope.get<LocalStoreRepository<List<RecentSearch>>>(
                qualifier = named("localStoreRecentSuggestionSearch")
            )
        return SuggestionRepositoryImpl(localSuggestionStoreRepository, localRecentSuggestionStoreRepository)
    }
}
