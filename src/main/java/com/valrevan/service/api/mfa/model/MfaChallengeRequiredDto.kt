/*
 * A Gson-mapped, open implementation of MfaChallengeRequired built on Dto, with all fields null by
 * default.
 */
package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

open class MfaChallengeRequiredDto(
    @SerializedName("activity_id")
    override val activityId: String? = null,
    @SerializedName("challenge_required")
    override val challengeRequired: Boolean? = null,
    @SerializedName("control")
    override var control: Control? = null
) : Dto(), MfaChallengeRequired {

    companion object {
        /**
         * A shared all-null instance, and since control is a var, setting it here affects every
         * holder.
         */
        val NO_MFA_CHALLENGE_REQUIRED: MfaChallengeRequiredDto = MfaChallengeRequiredDto()
    }

}
