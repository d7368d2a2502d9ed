/*
 * Creates SearchLocationSuggestionsImpl, exposed as SearchLocationSuggestionsRepository, with both
 * constructor arguments resolved from the scope without qualifiers. Each argument is matched by
 * its declared type alone.
 */
package com.jalderex.core.di

import com.jalderex.core.data.repository.SearchLocationSuggestionsImpl
import com.jalderex.core.domain.repository.SearchLocationSuggestionsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchLocationSuggestionsFactory: Function2<Scope, ParametersHolder, SearchLocationSuggestionsRepository> {

    override fun invoke(scope: Scope, it: ParametersHolder): SearchLocationSuggestionsRepository
        = SearchLocationSuggestionsImpl(scope.get(), scope.get())

}
