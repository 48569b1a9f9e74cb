/*
 * Nests a MigrateOAuthRequestDto under a "data" key in the JSON body.
 */
package com.valrevan.service.api.devicemanagement.model

import com.google.gson.annotations.SerializedName

class MigrateOAuthRequestWrapperDto(
    @SerializedName("data")
    val data: MigrateOAuthRequestDto
)
