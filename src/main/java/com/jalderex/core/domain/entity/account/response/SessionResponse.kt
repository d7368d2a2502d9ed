/*
 * Holds a token session reply that Gson maps from snake_case JSON keys onto camelCase fields, each
 * nullable in case a key is missing.
 */
package com.jalderex.core.domain.entity.account.response

import com.google.gson.annotations.SerializedName

data class SessionResponse(
	@SerializedName("access_token") val accessToken: String?,
	@SerializedName("expires_in") val expiresIn: Long?,
	@SerializedName("refresh_token") val refreshToken: String?,
	@SerializedName("token_type") val tokenType: String?,
	val jti: String?,
	val scope: String?
)
