/*
 * Attaches an offset application response to an MFA submitting-details wrapper supplied at
 * construction and returns that same wrapper.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.mfa.model.payment.MfaOpeningAccountSubmittingActivityDetailsWrapperDto
import com.valrevan.service.api.offset.model.OffsetApplicationResponseDtoWrapper

internal class MfaOffsetAccountSubmittingApplicationMapper(private val mfaOffsetAccountSubmittingDetails:
                                                          MfaOpeningAccountSubmittingActivityDetailsWrapperDto):
                                                            (OffsetApplicationResponseDtoWrapper) ->
                                                            MfaOpeningAccountSubmittingActivityDetailsWrapperDto{
    override fun invoke(offsetApplicationResponseWrapperDto: OffsetApplicationResponseDtoWrapper):
            MfaOpeningAccountSubmittingActivityDetailsWrapperDto {
        val mfaOpeningAccountSubmittedDetails = mfaOffsetAccountSubmittingDetails
        val offsetApplicationDetails = offsetApplicationResponseWrapperDto
        // Mutates the held instance in place, since the locals above are references, not copies;
        // each call overwrites application, and when data is null the safe call skips the
        // assignment and the wrapper comes back unchanged.
        mfaOpeningAccountSubmittedDetails.data?.application = offsetApplicationDetails.data

        return mfaOpeningAccountSubmittedDetails
    }
}
