/*
 * Runs the repository's unit-type URL glossary lookup on the context provider's io dispatcher and
 * passes forceUpdate through; forceUpdate defaults to false.
 */
package com.jalderex.core.domain.interactor.unittype

import com.jalderex.core.AlfredContextProvider
import com.jalderex.core.domain.repository.unittype.UnitTypeRepository
import kotlinx.coroutines.withContext

public class GetUnitTypeUrlGlossaryInteractor constructor(
    private val repository: UnitTypeRepository,
    private val contextProvider: AlfredContextProvider
) {

    public suspend fun execute(forceUpdate: Boolean = false): Map<String, String> = withContext(contextProvider.io) {
        repository.getUnitTypeUrlGlossary(forceUpdate)
    }
}
