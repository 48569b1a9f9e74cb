/*
 * Request body listing the installations to deactivate. A null devices list is omitted under
 * Gson's default serialization.
 */
package com.valrevan.service.api.devicemanagement.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DeactivateDevicesRequestDto(
        @SerializedName("devices")
        val devices: List<DeviceIdDto>? = null,
    ): Serializable
