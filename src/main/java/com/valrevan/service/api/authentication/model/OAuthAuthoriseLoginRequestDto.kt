/*
 * Login-authorisation request body that sends a signature together with its signaturePayload
 * instead of a username and password.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * It has nine required strings, where scope, signature and signaturePayload take the place of the
 * username, password and installId fields of OAuthAuthorisationRequestDto.
 */
class OAuthAuthoriseLoginRequestDto(
    @SerializedName("clientId") val clientId: String,
    @SerializedName("deviceType") val deviceType: String,
    @SerializedName("deviceName") val deviceName: String,
    @SerializedName("responseType") val responseType: String,
    @SerializedName("scope") val scope: String,
    @SerializedName("signature") val signature: String,
    @SerializedName("signaturePayload") val signaturePayload: String,
    @SerializedName("codeChallenge") val codeChallenge: String,
    @SerializedName("codeChallengeMethod") val codeChallengeMethod: String
)
