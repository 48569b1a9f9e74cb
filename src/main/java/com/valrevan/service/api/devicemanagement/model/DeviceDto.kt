/*
 * One device in a device listing, Gson-mapped, with deviceId read from device_uuid. The
 * applications field holds the device's ApplicationDto entries and stays null when the key is
 * missing.
 */
package com.valrevan.service.api.devicemanagement.model

import com.google.gson.annotations.SerializedName

class DeviceDto {

    @SerializedName("device_uuid")
    var deviceId: String? = null

    @SerializedName("device_name")
    var deviceName: String? = null

    @SerializedName("last_access")
    var lastAccessDate: String? = null

    @SerializedName("last_access_location")
    var lastAccessLocation: String? = null

    @SerializedName("model")
    var model: String? = null

    @SerializedName("applications")
    var applications : ArrayList<ApplicationDto>? = null
}
