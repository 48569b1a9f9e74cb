/*
 * Nests a LogoutRequestDto under a "data" key in the JSON body.
 */
package com.valrevan.service.api.devicemanagement.model

import com.google.gson.annotations.SerializedName

class LogoutRequestWrapperDto(
    @SerializedName("data")
    val data: LogoutRequestDto
)
