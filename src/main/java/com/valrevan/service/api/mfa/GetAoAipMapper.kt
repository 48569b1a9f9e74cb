/*
 * Maps an AIP response wrapper to a Single holding an MfaDetailsResult of the converted status and
 * the payload, or an error when the payload is null.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAipDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAipWrapperDto
import io.reactivex.Single

internal object GetAoAipMapper : (MfaAoAipWrapperDto) -> Single<MfaDetailsResult<MfaAoAipDto>> {
    /**
     * The wrapper's error list is not passed to the result here.
     */
    override fun invoke(wrapperDto: MfaAoAipWrapperDto): Single<MfaDetailsResult<MfaAoAipDto>> =
            wrapperDto.data?.let { responseDto -> Single.just(MfaDetailsResult(responseDto.status.toStatusEnum(), responseDto)) }
                    ?: Single.error(MacServiceThrowable("Data not found"))
}
