/*
 * Holds a token grant: an access token and a refresh token with their lifetimes, plus two mutable
 * identifiers, on top of whatever NtbAuthorizationDto supplies.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a parameterless constructor exists. If the JSON omits
 * "expires_in" and that constructor is used, the field stays 0L rather than null.
 */
class NtbTokenResponseDto(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("scope") val scope: String? = null,
    @SerializedName("expires_in") val expiresIn: Long? = 0L,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("refresh_token_expires_in") val refreshTokenExpiresIn: Long? = 0L,
    @SerializedName("mac_id")var macId: String? = null,
    @SerializedName("product_id") var productId: String? = null,
) : NtbAuthorizationDto()
