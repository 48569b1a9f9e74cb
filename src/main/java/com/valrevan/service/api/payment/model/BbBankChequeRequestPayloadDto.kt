/*
 * Outermost cheque request envelope, nesting the data layer under "data" for Gson.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbBankChequeRequestPayloadDto(
    @SerializedName("data")
    var data: BbBankChequeRequestDataDto? = null
) : Serializable
