package com.jalderex.core.domain.repository.unittype;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The glossary maps strings to strings and is offered three ways: suspending, blocking legacy, and
 * a cached read that takes no refresh flag.
 */
public interface UnitTypeRepository {

    /**
     * Asynchronously retrieves the mapping of unit types as a dictionary of URL glossary entries.
     *
     * @param forceRefresh If true, the method will bypass any cached data and force a refresh
     *                     of the unit type URL glossary data. If false, it may use cached data if available.
     * @param callback A continuation callback to handle asynchronous results.
     * @return The result, or the coroutine suspension marker if the call suspends.
     */
    @Nullable
    Object getUnitTypeUrlGlossary(boolean forceRefresh, @NotNull Continuation<? super Map<String, String>> callback);

    /**
     * Retrieves a mapping of unit types as a dictionary of URL glossary entries.
     *
     * @param forceRefresh If true, forces a refresh of the unit type URL glossary.
     * @return A map containing the URL glossary of unit types.
     */
    @NotNull
    Map<String, String> getUnitTypeUrlGlossaryLegacy(boolean forceRefresh);

    /**
     * Retrieves the cached unit type URL glossary.
     *
     * @return A map containing the cached unit type URL glossary.
     */
    @NotNull
    Map<String, String> getCachedUnitTypeUrlGlossary();
}
