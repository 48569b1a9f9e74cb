package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization throws if the runtime request or rules object is not Serializable too.
 */
open class MfaActivityDetailsDto<REQUEST_PAYLOAD>
   (
   @SerializedName("status") val status: String? = null,
   @SerializedName("activity_type") val activityType: String? = null,
   @SerializedName("initiator") val initiator: MfaActivityUserInfoDto? = null,  // who initiated the activity
   @SerializedName("approver") val approver: MfaActivityUserInfoDto? = null,    // who approved the activity
   @SerializedName("request_payload") val request: REQUEST_PAYLOAD? = null,
   @SerializedName("rules") var rules: RulesDto? = null
) : Serializable {
    companion object {
        const val STATUS_ERROR_RETRYABLE = "ERROR_RETRYABLE"
    }

    /**
     * Returns first name and last name of the activity creator,
     * or "You" when the initiator and the approver have the same MAC.
     *
     * @return activity creator's name
     */
    fun getActivityCreator(): String? {
        return when {
            // Checked before names so self-approval shows "You"; two null MACs never count as
            // equal.
            initiator?.mac != null && initiator.mac == approver?.mac -> "You"
            initiator?.firstName != null && initiator.lastName != null -> "${initiator.firstName} ${initiator.lastName}"
            else -> null
        }
    }
}
