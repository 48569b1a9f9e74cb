/*
 * Gson model of an authentication token response, holding access and refresh tokens, their
 * lifetimes as Long values, error details, and channel, scope and 2FA status strings. Every
 * property is nullable, and the companion lists known string values for three of them.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * JSON keys are snake_case, and twoFaStatus is read from "2fa_status". Both expiry fields default
 * to 0 and businessChannel defaults to "PB" when the constructor omits them.
 */
data class AuthTokenDto(
	@SerializedName(value = "access_token")
	var accessToken: String? = null,

	@SerializedName(value = "expires_in")
	var expiresIn: Long? = 0,

	@SerializedName(value = "token_type")
	var tokenType: String? = null,

	@SerializedName(value = "error")
	var error: String? = null,

	@SerializedName(value = "error_description")
	var errorDescription: String? = null,

	@SerializedName(value = "refresh_token")
	var refreshToken: String? = null,

	@SerializedName(value = "mac_id")
	var mac: String? = null,

	@SerializedName(value = "alias")
	var alias: String? = null,

	@SerializedName(value = "scope")
	var scope: String? = null,

	@SerializedName(value = "status")
	var status: String? = null,

	@SerializedName("business_channel")
	var businessChannel: String? = BUSINESS_CHANNEL_PB,

	@SerializedName("2fa_status")
	var twoFaStatus: String? = null,

	@SerializedName(value = "refresh_token_expires_in")
	val refreshTokenExpiresIn: Long? = 0
) {
	/**
	 * The known values for businessChannel, twoFaStatus and scope; these fields are plain Strings,
	 * so nothing here limits them to these values.
	 */
	companion object {
		const val BUSINESS_CHANNEL_PB = "PB"
		const val BUSINESS_CHANNEL_WCP = "WCP"
		const val BUSINESS_CHANNEL_BP = "BP"
		const val BUSINESS_CHANNEL_WTPA = "WTPA"
		const val BUSINESS_CHANNEL_BB = "BB"
		const val BUSINESS_CHANNEL_AO = "AO"

		const val TWO_FA_STATUS_REGISTERED = "registered"
		const val TWO_FA_STATUS_UNREGISTERED = "unregistered"
		const val TWO_FA_STATUS_EXEMPT = "exempt"

		const val TOKEN_SCOPE_REGISTRATION = "REGISTRATION"
		const val TOKEN_SCOPE_AUTHENTICATOR_REGISTRATION = "AUTH_REGISTRATION"
		const val TOKEN_SCOPE_AUTHENTICATOR_FULL_VIEW = "AUTH_FULL_VIEW"
		const val TOKEN_SCOPE_FULL_VIEW = "FULL_VIEW"
		const val TOKEN_SCOPE_NTB_ACCESS = "NTB_ACCESS"
	}
}
