/*
 * Gson-mapped record of a registered browser: fingerprint, MAC, login and creation dates as
 * strings, plus nested description and meta objects.
 */
package com.valrevan.service.api.securitysettings.model

import com.google.gson.annotations.SerializedName

class RegisteredBrowserDto {
    /**
     * Primitive flag, so it defaults to false rather than null.
     */
    @SerializedName("trusted") var trusted: Boolean = false
    @SerializedName("fingerprint") var fingerprint: String? = null
    @SerializedName("last_login_date") var lastLoginDate: String? = null
    @SerializedName("mac") var mac: String? = null
    @SerializedName("description") var description: BrowserDescriptionDto? = null
    @SerializedName("meta") var meta: BrowserMetaDto? = null
    @SerializedName("created_date") var createdDate: String? = null
}
