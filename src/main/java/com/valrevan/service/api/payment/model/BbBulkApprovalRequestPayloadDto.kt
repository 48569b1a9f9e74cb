/*
 * Is the top-level request body, from which Gson reads the "data" key into the chain of data,
 * initiation and intents.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbBulkApprovalRequestPayloadDto(
    @SerializedName("data") var data: BbBulkApprovalRequestDataDto? = null,
) : Serializable
