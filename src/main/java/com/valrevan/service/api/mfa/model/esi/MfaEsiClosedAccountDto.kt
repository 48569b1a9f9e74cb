/*
 * Gson-mapped record of one closed account whose JSON keys match the property names; every field
 * is nullable except productName, which defaults to empty.
 */
package com.valrevan.service.api.mfa.model.esi

import com.google.gson.annotations.SerializedName

data class MfaEsiClosedAccountDto(

    @SerializedName("resourceId")
    var resourceId: String? = null,

    @SerializedName("bsb")
    var bsb: String? = null,

    @SerializedName("accountNumber")
    var accountNumber: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("productName")
    var productName: String = ""

)
