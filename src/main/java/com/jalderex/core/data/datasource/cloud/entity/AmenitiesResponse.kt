/*
 * Wraps amenities as a raw Gson JsonObject, leaving its keys untyped.
 */
package com.jalderex.core.data.datasource.cloud.entity

import com.google.gson.JsonObject

data class AmenitiesResponse(val amenities : JsonObject)
