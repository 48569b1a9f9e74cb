/*
 * Nests the registration data under one JSON "data" key for Gson.
 */
package com.valrevan.service.api.devicemanagement.model

import com.google.gson.annotations.SerializedName

data class RegisterDeviceCredentialsRequestWrapperDto(
    @SerializedName("data")
    val data: RegisterDeviceCredentialsDataDto
)
