/*
 * Carries a rollover's destination account as nullable strings that Gson maps to the JSON keys
 * shown. Keys missing from the JSON leave their field null, and the type field feeds
 * getToAccountType.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MfaAoRolloverToAccount(
    @SerializedName("type") var type: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("abn") var abn: String? = null,
    @SerializedName("number") var number: String? = null,
    @SerializedName("usi") var usi: String? = null,
    @SerializedName("usi_product_name") var usiProductName: String? = null,
    @SerializedName("bsb") var bsb: String? = null,
) : Serializable
