/*
 * Declares the fetch of a filter-rules JSON document. The version and the file name each fill a
 * path segment.
 */
package com.jalderex.core.data.datasource.cloud.filter

import com.jalderex.core.domain.entity.filters.response.FilterRuleResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Filter rules per app, in a V2 and a V3 document; fileName is the app's file name.
 */
interface FilterRulesService {

    /**
     * For example, version "v3" with file name "app" requests /v3/app.json.
     */
    @GET("/{version}/{fileName}.json")
    suspend fun getFilterRules(
        @Path("version") version: String,
        @Path("fileName") fileName: String
    ): FilterRuleResponse

    /**
     * The Rx form, where the Single emits the parsed rules or an error.
     */
    @GET("/{version}/{fileName}.json")
    fun getFilterRulesLegacy(
        @Path("version") version: String,
        @Path("fileName") fileName: String
    ): Single<FilterRuleResponse>
}
