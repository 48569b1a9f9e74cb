/*
 * Request body pairing a browser fingerprint with its new nickname, both required non-null
 * strings.
 */
package com.valrevan.service.api.securitysettings.model

import com.google.gson.annotations.SerializedName

data class UpdateBrowserNicknameRequestDto(@SerializedName("fingerprint") val fingerprint: String,
                              @SerializedName("browser_nickname") val browserNickname: String)
