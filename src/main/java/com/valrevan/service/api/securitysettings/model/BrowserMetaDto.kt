/*
 * Gson-mapped location, last-access location and brand strings for a browser, each nullable and
 * null by default.
 */
package com.valrevan.service.api.securitysettings.model

import com.google.gson.annotations.SerializedName

class BrowserMetaDto {
    @SerializedName("location") var location: String? = null
    @SerializedName("last_access_location") var lastAccessLocation: String? = null
    @SerializedName("brand") var brand: String? = null
}
