/*
 * Response data of the migration call; if the JSON has no "mac" key, mac stays null.
 */
package com.valrevan.service.api.devicemanagement.model

import com.google.gson.annotations.SerializedName

data class MigrateOAuthResponseDto(
    @SerializedName("mac")
    val mac: String?
)
