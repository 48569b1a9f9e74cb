/*
 * Turns an account-opening details wrapper into a Single. When the data holds a request, the
 * Single emits a result with the data's status, the whole wrapper and its error list. Otherwise it
 * fails with a throwable that names the activity id given at construction.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaAccountOpeningActivityDetailsWrapperDto

import io.reactivex.Single
import io.reactivex.SingleSource

internal class AccountOpeningDetailsMapper(private val activityId: String) :
        Function1<MfaAccountOpeningActivityDetailsWrapperDto, SingleSource<out MfaDetailsResult<MfaAccountOpeningActivityDetailsWrapperDto>>> {
    override fun invoke(dto: MfaAccountOpeningActivityDetailsWrapperDto): SingleSource<out MfaDetailsResult<MfaAccountOpeningActivityDetailsWrapperDto>> {
        // The status is converted before the request check, so this runs even when the data is
        // null.
        val status = dto.data?.status.toStatusEnum()
        return dto.data?.request?.run {
            // The request only gates this branch, and the payload is the full wrapper, not the
            // request.
            Single.just(MfaDetailsResult(status, dto, dto.errorList))
        } ?: Single.error(MacServiceThrowable("Data not found for activity:" + activityId))
    }
}
