/*
 * Gson-mapped device name, type and installation id, where the JSON key installation_id fills the
 * installId property.
 */
package com.valrevan.service.api.securitysettings.model

import com.google.gson.annotations.SerializedName

class Device(
    @SerializedName("device_name") var deviceName: String? = null,
    @SerializedName("device_type") var deviceType: String? = null,
    @SerializedName("installation_id") var installId:String? = null)
