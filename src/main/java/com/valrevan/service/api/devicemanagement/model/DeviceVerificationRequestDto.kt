/*
 * Verification request body. Unlike the other DTOs, its keys are camelCase and all three fields
 * are declared non-null.
 */
package com.valrevan.service.api.devicemanagement.model

import com.google.gson.annotations.SerializedName

data class DeviceVerificationRequestDto(
    @SerializedName("deviceName")
    val deviceName: String,
    @SerializedName("deviceType")
    val deviceType: String,
    @SerializedName("applicationName")
    val applicationName: String
)
