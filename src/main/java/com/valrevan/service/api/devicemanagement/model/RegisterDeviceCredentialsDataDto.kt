/*
 * Gson body for registering device credentials, holding a list of key entries.
 */
package com.valrevan.service.api.devicemanagement.model

import com.google.gson.annotations.SerializedName

data class RegisterDeviceCredentialsDataDto(
    @SerializedName("keys")
    val keys: List<RegisterDeviceCredentialsKeyDto>
)
