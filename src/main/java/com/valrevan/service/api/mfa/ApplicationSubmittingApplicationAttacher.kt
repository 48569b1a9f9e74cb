/*
 * Sets the application of the application-submitting details wrapper held since construction to
 * the data of a given response, then returns that same mutated wrapper.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.mfa.model.payment.MfaApplicationSubmittingActivityDetailsWrapperDto
import com.valrevan.service.api.ntb.model.NtbApplicationResponseWrapperDto

internal class ApplicationSubmittingApplicationAttacher(private val mfaTxnAccountOpeningDetails: MfaApplicationSubmittingActivityDetailsWrapperDto) :
        Function1<NtbApplicationResponseWrapperDto, MfaApplicationSubmittingActivityDetailsWrapperDto> {
    override fun invoke(ntbApplicationResponseWrapperDto: NtbApplicationResponseWrapperDto): MfaApplicationSubmittingActivityDetailsWrapperDto {
        // With null wrapper data nothing is set, and the wrapper is returned as it was.
        mfaTxnAccountOpeningDetails.data?.application = ntbApplicationResponseWrapperDto.data
        return mfaTxnAccountOpeningDetails
    }
}
