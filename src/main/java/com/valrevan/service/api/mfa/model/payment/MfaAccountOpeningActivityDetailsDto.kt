/*
 * Holds the details of an account-opening activity, whose request is a MultiOptional of a submit
 * request or an update request. The accessors read the attached application first, and the
 * applicant and party lookups fall back to the request's second option.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.mfa.model.MfaActivityDetailsWithResponseDtoExtended
import com.valrevan.service.api.ntb.model.NtbApplicationResponseDto
import com.valrevan.service.api.ntb.model.NtbUpdateApplicationRequestDto
import com.valrevan.service.api.ntb.model.OpenAccountResponseWrapperDto
import app.gson.MultiOptional

class MfaAccountOpeningActivityDetailsDto(var application: NtbApplicationResponseDto? = null) :
    MfaActivityDetailsWithResponseDtoExtended<
            MultiOptional<SubmitApplicationRequestDto, NtbUpdateApplicationRequestDto>, OpenAccountResponseWrapperDto>() {
    /**
     * createdDate and timeToLive have no fallback, so they return null until an application is
     * set.
     */
    fun createdDate() = application?.createdDate

    // Falls back to the pending update request when no application has been loaded
    fun primaryApplicant() = application?.payload?.primaryApplicant
            ?: request?.second()?.primaryApplicant

    /**
     * Uses the same fallback order as primaryApplicant.
     */
    fun relatedParties() = application?.payload?.relatedParties
            ?: request?.second()?.relatedParties

    fun timeToLive() = application?.timeToLive

    companion object {
        const val ACTION_SAVINGS_ACCOUNT_OPENING_APPROVAL = "SAVINGS_ACCOUNT_OPENING_APPROVAL"
    }
}
