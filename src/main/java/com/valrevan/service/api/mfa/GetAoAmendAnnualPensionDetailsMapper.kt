/*
 * Maps an amend annual pension details wrapper to a Single of MfaDetailsResult, combining the
 * payload with its status turned into an enum by toStatusEnum, or erroring when data is null.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAmendAnnualPensionDetailsDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAmendAnnualPensionDetailsWrapperDto
import io.reactivex.Single

internal object GetAoAmendAnnualPensionDetailsMapper : (MfaAoAmendAnnualPensionDetailsWrapperDto) -> Single<MfaDetailsResult<MfaAoAmendAnnualPensionDetailsDto>> {
    /**
     * Only status and payload reach MfaDetailsResult; nothing else from the wrapper is kept.
     */
    override fun invoke(wrapperDto: MfaAoAmendAnnualPensionDetailsWrapperDto): Single<MfaDetailsResult<MfaAoAmendAnnualPensionDetailsDto>> =
            wrapperDto.data?.let { responseDto -> Single.just(MfaDetailsResult(responseDto.status.toStatusEnum(), responseDto)) }
                    ?: Single.error(MacServiceThrowable("Data not found"))
}
