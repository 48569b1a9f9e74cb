/*
 * Describes the JSON body of a partial rollover request. Gson's SerializedName maps each
 * snake_case key, and every field is nullable with a null default.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fields are var, so an empty instance can be filled in later. The amount travels as a string.
 */
data class MfaAoPensionPartialRolloverRequestPayload(
    @SerializedName("from_account") var fromAccount: MfaAoFromAccount? = null,
    @SerializedName("to_account") var toAccount: MfaAoRolloverToAccount? = null,
    @SerializedName("adviser_details") var adviserDetails: AdviserDetails? = null,
    @SerializedName("payment_type") var paymentType: String? = null,
    @SerializedName("amount") var amount: String? = null,
    @SerializedName("declarations") var declarations: List<Declaration>? = null,
    @SerializedName("meta") var meta: TcUrlMeta? = null
) : Serializable
