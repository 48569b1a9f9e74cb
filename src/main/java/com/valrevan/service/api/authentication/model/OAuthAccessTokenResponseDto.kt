/*
 * Maps a token response whose JSON keys are camelCase, unlike the snake_case keys of AuthTokenDto.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and has no default, and both expiry values arrive as String rather than
 * Long, so using them as numbers needs parsing that can fail on malformed text.
 */
data class OAuthAccessTokenResponseDto(
	@SerializedName(value = "tokenType")
	val tokenType: String?,
	@SerializedName(value = "accessToken")
	val accessToken: String?,
	@SerializedName(value = "scope")
	val scope: String?,
	@SerializedName(value = "expiresIn")
	val expiresIn: String?,
	@SerializedName(value = "refreshToken")
	val refreshToken: String?,
	@SerializedName(value = "refreshTokenExpiresIn")
	val refreshTokenExpiresIn: String?,
	@SerializedName(value = "mac")
	val mac: String?,
	@SerializedName(value = "businessChannel")
	val businessChannel: String?
)
