/*
 * Models a rollover request body: the source and destination accounts, adviser details, payment
 * type, amount as a string, declarations and meta, each under its JSON key and null when absent.
 * Java serialization also needs every nested object to be serializable.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MfaAoSuperRolloverRequestPayload(
    @SerializedName("from_account") var fromAccount: MfaAoFromAccount? = null,
    @SerializedName("to_account") var toAccount: MfaAoRolloverToAccount? = null,
    @SerializedName("adviser_details") var adviserDetails: AdviserDetails? = null,
    @SerializedName("payment_type") var paymentType: String? = null,
    @SerializedName("amount") var amount: String? = null,
    @SerializedName("declarations") var declarations: List<Declaration>? = null,
    @SerializedName("meta") var meta: TcUrlMeta? = null,
) : Serializable
