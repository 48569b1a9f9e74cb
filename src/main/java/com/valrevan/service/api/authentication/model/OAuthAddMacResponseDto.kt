/*
 * Holds the single "code" string returned by an add-mac request.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

class OAuthAddMacResponseDto(
    @SerializedName("code") val code: String
)
