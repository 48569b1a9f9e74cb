/*
 * Gson model of a payment account with identification, issuer, name and scheme fields, plus a
 * display value derived from issuer and identification.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

import app.payment2.StringHelper

import java.io.Serializable

data class BbPaymentAccount(
        @SerializedName("identification")
        var identification: String? = null,
        @SerializedName("secondary_identification")
        var secondaryIdentification: String? = null,
        @SerializedName("issuer")
        var issuer: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("scheme_name")
        var schemeName: String? = null
) : Serializable {

    /**
     * Recomputed on every read by passing issuer, then identification, to
     * StringHelper.joinNonBlank; with no backing field, Gson never serializes it.
     */
    val formattedBsbAccountNumber: String?
        get() = StringHelper.joinNonBlank(issuer, identification)
}
