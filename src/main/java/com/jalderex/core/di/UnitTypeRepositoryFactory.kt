/*
 * Koin factory that builds the unit type repository implementation from the scope, ignoring any
 * parameters.
 */
package com.jalderex.core.di

import com.jalderex.core.data.repository.unittype.UnitTypeRepositoryImpl
import com.jalderex.core.domain.repository.unittype.UnitTypeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object UnitTypeRepositoryFactory : (Scope, ParametersHolder) -> UnitTypeRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UnitTypeRepository {
        // The first argument is resolved by type. The second is the binding named
        // localUnitTypeUrlGlossary, and a missing definition throws.
        return UnitTypeRepositoryImpl(
            scope.get(),
            scope.get(named("localUnitTypeUrlGlossary"))
        )
    }
}
