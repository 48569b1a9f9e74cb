/*
 * Gson holder for the devices array, which is null when the response lacks that key.
 */
package com.valrevan.service.api.devicemanagement.model

import com.google.gson.annotations.SerializedName

class DeviceListDto {
    @SerializedName("devices")
    var devices: ArrayList<DeviceDto>? = null
}
