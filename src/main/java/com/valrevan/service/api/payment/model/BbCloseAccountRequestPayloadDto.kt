/*
 * Top-level close-account payload, nesting data, then initiation, then accounts in the JSON.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbCloseAccountRequestPayloadDto(
    @SerializedName("data")
    var data: BbCloseAccountRequestDataDto? = null
) : Serializable
