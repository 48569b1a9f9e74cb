/*
 * Holds one code string, read from and written to the JSON key "code".
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

data class QrAuthCodeDto(
        @SerializedName("code")
        val code: String)
