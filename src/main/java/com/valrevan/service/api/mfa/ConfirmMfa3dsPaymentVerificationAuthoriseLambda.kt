/*
 * Gates a 3DS payment verification response on its data. The whole wrapper is emitted when data is
 * present, and a "Data not found" error otherwise.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.Mfa3dsPaymentVerificationActivityDetailsWrapperDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ConfirmMfa3dsPaymentVerificationAuthoriseLambda : Function1<Mfa3dsPaymentVerificationActivityDetailsWrapperDto, SingleSource<out Mfa3dsPaymentVerificationActivityDetailsWrapperDto>> {
    override fun invoke(dto: Mfa3dsPaymentVerificationActivityDetailsWrapperDto): SingleSource<out Mfa3dsPaymentVerificationActivityDetailsWrapperDto> {
        dto.data?.let {
            // Only the null check uses data; the Single carries the original wrapper, not its
            // payload.
            return Single.just(dto)
        }
        return Single.error(MacServiceThrowable("Data not found"))
    }
}
