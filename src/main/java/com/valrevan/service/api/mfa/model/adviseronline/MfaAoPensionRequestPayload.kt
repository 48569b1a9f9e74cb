/*
 * Describes the JSON body of a pension payment request. Gson maps the snake_case keys, and every
 * field is nullable and immutable once built.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

data class MfaAoPensionRequestPayload(
    @SerializedName("from_account") val fromAccount: MfaAoPensionFromAccount? = null,
    @SerializedName("to_account") val toAccount: MfaAoPensionToAccount? = null,
    @SerializedName("adviser_details") val adviserDetails: AdviserDetails? = null,
    @SerializedName("meta") val meta: TcUrlMeta? = null,
    @SerializedName("amount") val amount: BigDecimal? = null,
    @SerializedName("payment_type") val paymentType: String? = null,
) : Serializable
