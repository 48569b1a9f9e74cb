package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
* Bank transfer definition of initiation within the data object of request payload dto
*/
data class BbTdPartialWithdrawalRequestDataDto(
    @SerializedName("initiation")
    var initiation: BbTdPartialWithdrawalInitiation? = null
) : Serializable
