/*
 * Gson fills this from the JSON field "items"; the elements are untyped.
 */
package com.jalderex.core.domain.entity.favorite.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FavoriteResponse(
    @SerializedName("items")
    val items: List<Any>
) : Serializable
