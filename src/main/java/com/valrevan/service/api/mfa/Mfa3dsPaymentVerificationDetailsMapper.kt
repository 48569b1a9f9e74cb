/*
 * Maps a 3DS payment verification wrapper to a Single emitting the data's status, the whole
 * wrapper and its error list when the data carries a request. When either the data or the request
 * is null, the Single fails with a not-found throwable.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.Mfa3dsPaymentVerificationActivityDetailsWrapperDto

import io.reactivex.Single
import io.reactivex.SingleSource

internal object Mfa3dsPaymentVerificationDetailsMapper : Function1<Mfa3dsPaymentVerificationActivityDetailsWrapperDto, SingleSource<out MfaDetailsResult<Mfa3dsPaymentVerificationActivityDetailsWrapperDto>>> {
    override fun invoke(dto: Mfa3dsPaymentVerificationActivityDetailsWrapperDto): SingleSource<out MfaDetailsResult<Mfa3dsPaymentVerificationActivityDetailsWrapperDto>> {
        // This conversion happens before the request check, so it also runs when the data is null.
        val status = dto.data?.status.toStatusEnum()
        return dto.data?.request?.run {
            // The request is used only as the null check; the wrapper itself, not the request,
            // becomes the payload.
            Single.just(MfaDetailsResult(
                    status,
                    dto,
                    dto.errorList
            ))
        } ?: Single.error<MfaDetailsResult<Mfa3dsPaymentVerificationActivityDetailsWrapperDto>>(MacServiceThrowable("Data not found")
        )
    }
}
