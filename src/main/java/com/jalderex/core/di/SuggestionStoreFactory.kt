/*
 * Supplies a Store of filter suggestions by constructing a new SuggestionStore on each call. It
 * takes no dependencies from the scope or the parameters.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.data.datasource.local.suggestion.SuggestionStore
import com.jalderex.core.domain.entity.filters.Suggestion
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SuggestionStoreFactory: Function2<Scope, ParametersHolder, Store<List<Suggestion>>> {

    override fun invoke(scope: Scope, it: ParametersHolder): Store<List<Suggestion>>
        = SuggestionStore()
}
