/*
 * Term length as a value and a unit read from JSON; either is null when missing.
 */
package com.valrevan.service.api.termdeposit.model

import com.google.gson.annotations.SerializedName

data class TermDepositTermDto (

    @SerializedName("value") val value : Int?   = null,
    @SerializedName("unit") val unit : String? = null
)
