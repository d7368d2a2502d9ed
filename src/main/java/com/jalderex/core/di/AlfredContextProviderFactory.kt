/*
 * Koin definition that constructs a new AlfredContextProvider on every invoke, with no
 * dependencies and ignoring both arguments.
 */
package com.jalderex.core.di

import com.jalderex.core.AlfredContextProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AlfredContextProviderFactory : Function2<Scope, ParametersHolder, AlfredContextProvider> {

    override fun invoke(factory: Scope, holder: ParametersHolder): AlfredContextProvider {
        return AlfredContextProvider()
    }
}
