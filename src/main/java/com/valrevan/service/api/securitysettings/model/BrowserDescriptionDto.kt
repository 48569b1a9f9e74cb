/*
 * Gson-mapped holder for a browser's type and nickname, each null when not set.
 */
package com.valrevan.service.api.securitysettings.model

import com.google.gson.annotations.SerializedName

class BrowserDescriptionDto {
    @SerializedName("browser_type") var browserType: String? = null
    @SerializedName("browser_nickname") var browserNickname: String? = null
}
