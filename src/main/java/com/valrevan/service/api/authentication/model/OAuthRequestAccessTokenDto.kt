/*
 * Gson request body that exchanges an authorization code for an access token. codeVerifier
 * defaults to null, so callers may leave it out.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

data class OAuthRequestAccessTokenDto(
        @SerializedName("clientId") val clientId: String,
        @SerializedName("grantType") val grantType: String,
        @SerializedName("code") val code: String,
        @SerializedName("codeVerifier") val codeVerifier: String? = null
)
