/*
 * Copies the data of an application response into the account-opening details wrapper held since
 * construction, and returns that same wrapper object rather than a new one.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.mfa.model.payment.MfaAccountOpeningActivityDetailsWrapperDto
import com.valrevan.service.api.ntb.model.NtbApplicationResponseWrapperDto

internal class AccountOpeningApplicationAttacher(private val mfaAccountOpeningDetails: MfaAccountOpeningActivityDetailsWrapperDto) :
        Function1<NtbApplicationResponseWrapperDto,
                MfaAccountOpeningActivityDetailsWrapperDto> {
    override fun invoke(applicationResponseWrapperDto: NtbApplicationResponseWrapperDto): MfaAccountOpeningActivityDetailsWrapperDto {
        // If the wrapper's data is null, the safe call skips the assignment, the response is
        // dropped and the wrapper comes back unchanged.
        mfaAccountOpeningDetails.data?.application = applicationResponseWrapperDto.data
        return mfaAccountOpeningDetails
    }

}
