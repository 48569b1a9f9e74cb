/*
 * Passes an application-submitting activity response through as a Single when its data is
 * non-null. Otherwise it returns a MacServiceThrowable error.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaApplicationSubmittingActivityDetailsWrapperDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ConfirmMfaApplicationSubmittingLambda : Function1<MfaApplicationSubmittingActivityDetailsWrapperDto, SingleSource<out MfaApplicationSubmittingActivityDetailsWrapperDto>> {
    override fun invoke(dto: MfaApplicationSubmittingActivityDetailsWrapperDto): SingleSource<out MfaApplicationSubmittingActivityDetailsWrapperDto> {
        dto.data?.let {
            // The wrapper itself is emitted, so callers still have access to its other fields as
            // well as its data.
            return Single.just(dto)
        }
        return Single.error(MacServiceThrowable("Data not found"))
    }
}
