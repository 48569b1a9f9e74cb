/*
 * Gson fills close_result, reason_code and errors by key; absent keys leave the matching field
 * null.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

class CloseAccountDto {
    @SerializedName("close_result")
    var result: String? = null

    @SerializedName("reason_code")
    var reasonCode: String? = null

    @SerializedName("errors")
    var errors: ArrayList<ErrorDto>? = null
}
