/*
 * Describes the JSON body of a withdrawal request for Gson: each property is bound to a snake_case
 * key by @SerializedName and holds the source account, destination account, adviser details,
 * declarations and meta.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is a nullable var that defaults to null, so an empty instance can be filled in
 * later.
 */
data class MfaAoSuperWithdrawalRequestPayload(

    @SerializedName("from_account")
    var fromAccount: MfaAoFromAccount? = null,

    @SerializedName("to_account")
    var toAccount: MfaAoSuperWithdrawalToAccount? = null,

    @SerializedName("adviser_details")
    var adviserDetails: AdviserDetails? = null,

    @SerializedName("payment_type")
    var paymentType: String? = null,

    @SerializedName("amount")
    var amount: String? = null,

    @SerializedName("declarations")
    var declarations : List<Declaration>? = null,


    @SerializedName("meta")
    var meta: TcUrlMeta? = null
) : Serializable
