package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
* Bank transfer definition under initiation block of the payments request payload dto
*/
data class BbTdPartialWithdrawalInitiation(
    @SerializedName("accounts")
    var accounts: List<BbTdPartialWithdrawalAccount>? = null
) : Serializable
