/*
 * Response to a mandate change, holding an intent id and its status plus the challenge fields
 * required by MfaChallengeRequired. Every field is nullable, and the two challenge fields default
 * to null when the object is built in code.
 */
package com.valrevan.service.api.payto.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.mfa.model.MfaChallengeRequired

data class PayToChangeResponseDto(
        @SerializedName("intent_id")
        val intentId: String?,
        @SerializedName("intent_status")
        val intentStatus: String?,
        @SerializedName("activity_id")
        override val activityId: String? = null,
        @SerializedName("challenge_required")
        override val challengeRequired: Boolean? = null
) : MfaChallengeRequired {
    /**
     * Known values of intentStatus. The field itself is a plain String, so a value outside this
     * list still deserializes, and callers compare it against these constants.
     */
    companion object {
        const val INTENT_STATUS_CREATED = "created"
        const val INTENT_STATUS_VALIDATION_STARTED = "validation-started"
        const val INTENT_STATUS_VALIDATED = "validated"
        const val INTENT_STATUS_EXECUTION_STARTED = "execution-started"
        const val INTENT_STATUS_EXECUTED = "executed"
        const val INTENT_STATUS_AUTHORISATION_STARTED = "authorisation-started"
        const val INTENT_STATUS_AUTHORISED = "authorised"
        const val INTENT_STATUS_AUTHORISATION_ERROR = "authorisation-error"
        const val INTENT_STATUS_VALIDATION_ERROR = "validation-error"
        const val INTENT_STATUS_EXECUTION_ERROR = "execution-error"
        const val INTENT_STATUS_COMPLETED = "completed"
        const val INTENT_STATUS_FAILED = "failed"
    }
}
