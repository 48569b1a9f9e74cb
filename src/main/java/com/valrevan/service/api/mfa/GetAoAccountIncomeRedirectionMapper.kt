/*
 * Maps an account income redirection wrapper to a Single of MfaDetailsResult, pairing the payload
 * with its status converted by toStatusEnum, or failing when the payload is null.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAccountIncomeRedirectionDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAccountIncomeRedirectionWrapperDto
import io.reactivex.Single

internal object GetAoAccountIncomeRedirectionMapper : (MfaAoAccountIncomeRedirectionWrapperDto) -> Single<MfaDetailsResult<MfaAoAccountIncomeRedirectionDto>> {
    /**
     * Status is read only once data is known to be non-null; just status and payload go into
     * MfaDetailsResult.
     */
    override fun invoke(wrapperDto: MfaAoAccountIncomeRedirectionWrapperDto): Single<MfaDetailsResult<MfaAoAccountIncomeRedirectionDto>> =
            wrapperDto.data?.let { responseDto -> Single.just(MfaDetailsResult(responseDto.status.toStatusEnum(), responseDto)) }
                    ?: Single.error(MacServiceThrowable("Data not found"))
}
