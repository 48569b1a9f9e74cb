/*
 * Maps an application-submitting wrapper to a Single. When its data holds a request, the Single
 * emits the data's status, the whole wrapper and its error list. Otherwise it fails with a
 * not-found throwable.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaApplicationSubmittingActivityDetailsWrapperDto

import io.reactivex.Single
import io.reactivex.SingleSource

internal object ApplicationSubmittingDetailsMapper :
        Function1<MfaApplicationSubmittingActivityDetailsWrapperDto, SingleSource<out MfaDetailsResult<MfaApplicationSubmittingActivityDetailsWrapperDto>>> {
    override fun invoke(dto: MfaApplicationSubmittingActivityDetailsWrapperDto): SingleSource<out MfaDetailsResult<MfaApplicationSubmittingActivityDetailsWrapperDto>> {
        // The status is computed even when the data is null, before the request check chooses
        // between result and error.
        val status = dto.data?.status.toStatusEnum()
        return dto.data?.request?.run {
            // The request only decides the branch; the payload is the full wrapper, so callers
            // receive the data and the error list together.
            Single.just<MfaDetailsResult<MfaApplicationSubmittingActivityDetailsWrapperDto>>(MfaDetailsResult(status, dto, dto.errorList))
        } ?: Single.error<MfaDetailsResult<MfaApplicationSubmittingActivityDetailsWrapperDto>>(MacServiceThrowable("Data not found"))
    }
}
