package com.jalderex.core.domain.repository.unittype

/**
 * The glossary maps strings to strings and is offered three ways: suspending, blocking legacy, and
 * a cached read that takes no refresh flag.
 */
interface UnitTypeRepository {
    /**
     * Asynchronously retrieves the mapping of unit types as a dictionary of URL glossary entries.
     *
     * @param forceRefresh If true, the method will bypass any cached data and force a refresh
     *                     of the unit type URL glossary data. If false, it may use cached data if available.
     * @return The URL glossary of unit types.
     */
    suspend fun getUnitTypeUrlGlossary(forceRefresh: Boolean): Map<String, String>

    /**
     * Retrieves a mapping of unit types as a dictionary of URL glossary entries.
     *
     * @param forceRefresh If true, forces a refresh of the unit type URL glossary.
     * @return A map containing the URL glossary of unit types.
     */
    fun getUnitTypeUrlGlossaryLegacy(forceRefresh: Boolean): Map<String, String>

    /**
     * Retrieves the cached unit type URL glossary.
     *
     * @return A map containing the cached unit type URL glossary.
     */
    val cachedUnitTypeUrlGlossary: Map<String, String>
}
