/*
 * Outermost request envelope: its "data" key holds the data object, which in turn holds
 * initiation.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BbOpenAccountRequestPayloadDto(
        @SerializedName("data")
        var data: BbOpenAccountRequestDataDto? = null
) : Serializable {
}
