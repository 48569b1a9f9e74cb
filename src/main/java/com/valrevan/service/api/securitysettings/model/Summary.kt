/*
 * Nested login summary with location, integer status and a Device list, all nullable and null by
 * default.
 */
package com.valrevan.service.api.securitysettings.model

import com.google.gson.annotations.SerializedName

data class Summary(@SerializedName("location") var location: String? = null,
                   @SerializedName("status") var status: Int? = null,
                   @SerializedName("devices") var devices: List<Device>? = null)
