package com.jalderex.core.domain.repository.filter;

import com.jalderex.core.domain.entity.filters.FilterRule;

import io.reactivex.Single;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Rule lookups come in V2 and V3 variants, each with a suspending and a legacy Rx form; the local
 * lookup is synchronous and takes no refresh flag, so it cannot trigger a fetch.
 */
public interface FilterRulesRepository {

    /**
     * Retrieves a list of filter rules from the local storage.
     *
     * @return A list of {@link FilterRule} objects.
     */
    @NotNull
    List<FilterRule> getLocalFilterRules();

    /**
     * Asynchronously retrieves the filter rules from the data source.
     *
     * @param forceRefresh A flag indicating whether to force a refresh of the data source.
     * @return result The list of filter rules.
     */
    @Nullable
    Object getFilterRulesV2(boolean forceRefresh, @NotNull Continuation<? super List<FilterRule>> callback);

    /**
     * Asynchronously retrieves the V3 filter rules from the data source.
     *
     * @param forceRefresh If `true`, the data source will be refreshed to fetch the most up-to-date filter rules.
     * @return result The list of [FilterRule] fetched from the data source.
     */
    @Nullable
    Object getFilterRulesV3(boolean forceRefresh, @NotNull Continuation<? super List<FilterRule>> callback);

    /**
     * Retrieves a list of filter rules using the legacy Rx API.
     * Returns a single that emits the list of filter rules.
     *
     * @param forceRefresh If true, forces a refresh of the filter rules.
     * @return A {@link Single} emitting a list of {@link FilterRule} objects.
     */
    @NotNull
    Single<List<FilterRule>> getFilterRulesV2Legacy(boolean forceRefresh);

    /**
     * Retrieves a list of V3 filter rules using the legacy Rx API.
     *
     * @param forceRefresh If true, forces a refresh of the filter rules.
     * @return A {@link Single} emitting the filter rules.
     */
    @NotNull
    Single<List<FilterRule>> getFilterRulesV3Legacy(boolean forceRefresh);
}
