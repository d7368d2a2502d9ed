/*
 * Declares reads of public JSON files from storage. The converter parses them into a string map,
 * amenity categories or mortgage data.
 */
package com.jalderex.core.data.datasource.cloud.filter

import com.jalderex.core.data.datasource.cloud.entity.AmenitiesCategoriesResponse
import com.jalderex.core.domain.entity.mortgage.MortgageResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * All methods fetch the same path pattern and differ only in the type the JSON is parsed into.
 * fileName is given without the .json suffix, which the path adds.
 */
interface FirebasePublicStorageServices {

    /**
     * A plain Call, run with execute() by callers that need the map synchronously.
     */
    @GET("public/v1/{fileName}.json")
    fun getGlossaryMapLegacy(@Path("fileName") fileName: String): Call<Map<String, String>>

    /**
     * Suspending form of the glossary map. It returns the map directly and throws on an error
     * status, instead of handing back a Call.
     */
    @GET("public/v1/{fileName}.json")
    suspend fun getGlossaryMap(@Path("fileName") fileName: String): Map<String, String>

    /**
     * The path has no leading slash, so it is appended to the base URL's own path.
     */
    @GET("public/v1/{fileName}.json")
    suspend fun getAmenitiesCategories(@Path("fileName") fileName: String): AmenitiesCategoriesResponse

    @GET("public/v1/{fileName}.json")
    suspend fun getMortgageResponse(@Path("fileName") fileName: String): MortgageResponse
}
