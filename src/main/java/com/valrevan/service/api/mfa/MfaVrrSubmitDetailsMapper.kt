/*
 * Turns a submit-activity details response into a Single that carries the parsed status, the data
 * and the error list, or fails when the request part is missing.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaVrrSubmitActivityDetailsDto
import com.valrevan.service.api.mfa.model.payment.MfaVrrSubmitActivityDetailsWrapperDto
import io.reactivex.Single

internal object MfaVrrSubmitDetailsMapper : (MfaVrrSubmitActivityDetailsWrapperDto) -> Single<MfaDetailsResult<MfaVrrSubmitActivityDetailsDto>> {
    override fun invoke(dto: MfaVrrSubmitActivityDetailsWrapperDto): Single<MfaDetailsResult<MfaVrrSubmitActivityDetailsDto>> {
        val status = dto.data?.status.toStatusEnum()
        val request = dto.data?.request
        // The status is parsed first but only used on success. dto.data cannot be null inside this
        // branch, because request was read through it.
        if (request != null) {
            return Single.just(MfaDetailsResult(status, dto.data!!, dto.errorList))
        }
        return Single.error(MacServiceThrowable("Data not found"))
    }
}
