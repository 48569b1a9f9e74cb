/*
 * Gson-mapped biller read from camelCase JSON keys; both fields stay null when their keys are
 * missing.
 */
package com.valrevan.service.api.payee.model

import com.google.gson.annotations.SerializedName

class BillerDto {

    @SerializedName("billerCode")
    var billerCode: String? = null

    @SerializedName("billerShortName")
    var billerShortName: String? = null
}
