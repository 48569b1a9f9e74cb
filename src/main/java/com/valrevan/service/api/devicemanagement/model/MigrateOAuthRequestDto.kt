/*
 * Body of the OAuth migration request: one refresh token plus the list of key entries.
 */
package com.valrevan.service.api.devicemanagement.model

import com.google.gson.annotations.SerializedName

class MigrateOAuthRequestDto(
    @SerializedName("refreshToken")
    val refreshToken: String,
    @SerializedName("keys")
    val keys: List<MigrateOAuthItemDto>
)
