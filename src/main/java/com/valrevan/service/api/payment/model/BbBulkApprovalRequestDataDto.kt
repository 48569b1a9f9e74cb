/*
 * Holds the nullable initiation block read from the "initiation" key inside the request's data
 * object.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbBulkApprovalRequestDataDto(
    @SerializedName("initiation") var initiation: BbBulkApprovalInitiation? = null,
) : Serializable
