package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
* Bank transfer definition of data within the payment request payload dto
*/
data class BbTdPartialWithdrawalRequestPayloadDto(
    @SerializedName("data")
    var data: BbTdPartialWithdrawalRequestDataDto? = null
) : Serializable
