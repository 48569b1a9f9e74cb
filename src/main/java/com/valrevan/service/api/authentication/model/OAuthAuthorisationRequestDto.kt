/*
 * Authorisation request body, with each property written under the JSON key named in its
 * SerializedName annotation.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * Holds the same seven fields as OAuthAddMacDto plus deviceType and deviceName, and all nine are
 * required non-null strings.
 */
class OAuthAuthorisationRequestDto(
    @SerializedName("clientId") val clientId: String,
    @SerializedName("deviceType") val deviceType: String,
    @SerializedName("deviceName") val deviceName: String,
    @SerializedName("responseType") val responseType: String,
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String,
    @SerializedName("installId") val installId: String,
    @SerializedName("codeChallenge") val codeChallenge: String,
    @SerializedName("codeChallengeMethod") val codeChallengeMethod: String
)
