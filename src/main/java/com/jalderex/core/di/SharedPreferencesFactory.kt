/*
 * Koin factory function that hands the scope's Context to DataModule.provideSharedPreferences. The
 * local repository factories then resolve the result by type.
 */
package com.jalderex.core.di

import android.content.SharedPreferences

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SharedPreferencesFactory(
    private val module: DataModule
) : (Scope, ParametersHolder) -> SharedPreferences {

    override fun invoke(scope: Scope, it: ParametersHolder): SharedPreferences {
        return module.provideSharedPreferences(scope.get())
    }
}
