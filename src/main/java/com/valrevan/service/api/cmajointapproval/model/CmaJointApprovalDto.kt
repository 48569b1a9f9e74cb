/*
 * Models a joint-account approval parsed by Gson: the primary applicant, related parties, product
 * details, date strings and status values.
 */
package com.valrevan.service.api.cmajointapproval.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CmaJointApprovalDto(
        @field:SerializedName("primary_applicant") var primaryApplicant: PrimaryApplicant?,
        @field:SerializedName("related_parties") var relatedParties: List<RelatedParty>?,
        @field:SerializedName("new_account_details") var newAccountDetails: NewAccountDetails?,
        @field:SerializedName("created_date") var createdDate: String?,
        @field:SerializedName("expiry_date") var expiryDate: String?,
        @field:SerializedName("time_to_live") var timeToLive: String?
) : Serializable {
    /**
     * Pending values are lowercase and decided ones uppercase, so comparisons must match case
     * exactly.
     */
    companion object {
        const val RESPONSE_STATUS_PENDING = "pending"
        const val RESPONSE_STATUS_PENDING_PEGA = "pending_pega"
        const val RESPONSE_STATUS_ALREADY_APPROVED = "ALREADY_APPROVED"
        const val RESPONSE_STATUS_ALREADY_DENIED = "ALREADY_DENIED"
    }
}
