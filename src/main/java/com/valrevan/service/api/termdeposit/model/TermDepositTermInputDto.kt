/*
 * Term length and unit sent as input; both are non-null, so both must be set when constructed.
 */
package com.valrevan.service.api.termdeposit.model

import com.google.gson.annotations.SerializedName

data class TermDepositTermInputDto (
    @SerializedName("value") val value : Int,
    @SerializedName("unit") val unit : String
)
