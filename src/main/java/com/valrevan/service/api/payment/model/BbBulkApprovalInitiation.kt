/*
 * Wraps the Gson-mapped list of bulk-approval intents and tallies them by task type; every count,
 * including the total, treats a null list as zero.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbBulkApprovalInitiation(
    @SerializedName("intents") var intents: List<BbBulkApprovalIntent>? = null,
) : Serializable {
    fun fileUploadCount(): Int = intents?.count { it.isFileUpload() } ?: 0

    fun accountRequestCount(): Int = intents?.count { it.isAccountRequest() } ?: 0

    fun transactionCount(): Int = intents?.count { it.isTransaction() } ?: 0

    fun totalCount(): Int = intents?.size ?: 0
}
