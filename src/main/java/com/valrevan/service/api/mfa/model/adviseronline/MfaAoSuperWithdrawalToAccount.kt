/*
 * Holds the destination account of a withdrawal as Gson-mapped fields, with a nested meta object.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The number and bsb are strings, so any leading zeros are kept.
 */
data class MfaAoSuperWithdrawalToAccount(
    @SerializedName("meta")
    var meta: MfaAoMeta? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("number")
    var number: String? = null,

    @SerializedName("bsb")
    var bsb: String? = null
) : Serializable
