/*
 * Request body for the add-mac call, which Gson serialises under the exact key names given in each
 * SerializedName annotation.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * All seven properties are non-null Strings, so every one must be supplied when an instance is
 * built.
 */
class OAuthAddMacDto(
    @SerializedName("clientId") val clientId: String,
    @SerializedName("responseType") val responseType: String,
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String,
    @SerializedName("installId") val installId: String,
    @SerializedName("codeChallenge") val codeChallenge: String,
    @SerializedName("codeChallengeMethod") val codeChallengeMethod: String
)
