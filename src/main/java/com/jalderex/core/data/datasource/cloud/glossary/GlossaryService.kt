/*
 * Declares the glossary fetch as a raw Gson JsonObject. It is left untyped, so the caller walks
 * its structure.
 */
package com.jalderex.core.data.datasource.cloud.glossary

import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.GET

/**
 * The glossary document; jsonToGlossary reads it.
 */
interface GlossaryService {

    @GET("/v1/glossary.json")
    suspend fun getGlossary(): JsonObject

    @GET("/v1/glossary.json")
    fun getGlossaryLegacy(): Single<JsonObject>
}
