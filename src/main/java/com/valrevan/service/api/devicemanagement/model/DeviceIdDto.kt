/*
 * Identifies one installation in a deactivation request. disableOnlyMac is written as
 * disable_only_mac and omitted when null.
 */
package com.valrevan.service.api.devicemanagement.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DeviceIdDto(
    @SerializedName("installation_id")
    val installationId: String? = null,
    @SerializedName("disable_only_mac")
    val disableOnlyMac: Boolean? = null
): Serializable
