/*
 * Maps one bulk-approval intent from JSON through Gson and classifies it by exact, case-sensitive
 * string matches: taskType selects account request, file upload or transaction, and eventName
 * selects ABA or BPAY upload.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbBulkApprovalIntent(
    @SerializedName("task_type") var taskType: String? = null,
    @SerializedName("event_name") var eventName: String? = null,
    @SerializedName("task_name") var taskName: String? = null,
    @SerializedName("filename") var fileName: String? = null,
    @SerializedName("intent_creator_id") var intentCreatorId: String? = null,
    @SerializedName("facility") var facility: BbBulkApprovalFacility? = null,
    @SerializedName("to_information") var toInformation: BbBulkApprovalToInformation? = null,
    @SerializedName("account") var account: BbBulkApprovalToInformation? = null,
    @SerializedName("instructed_amount") var instructedAmount: BbPaymentAmount? = null,
) : Serializable {
    /**
     * A null or unrecognised taskType makes all three task checks false, so such an intent is
     * counted only by BbBulkApprovalInitiation.totalCount.
     */
    fun isAccountRequest(): Boolean = taskType == "ACCOUNT_REQUEST"

    fun isFileUpload(): Boolean = taskType == "FILE_UPLOAD"

    fun isTransaction(): Boolean = taskType == "TRANSACTION"

    fun isAbaUpload(): Boolean = eventName == "ABA_UPLOAD"

    fun isBpayUpload(): Boolean = eventName == "BPAY_UPLOAD"
}
