/*
 * Passes a payment mandate authorise MFA wrapper through as a Single when its data is non-null,
 * otherwise emits a "Data not found" error.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaPayToAuthoriseActivityDetailsWrapperDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ConfirmMfaPaymentMandateAuthoriseMapper :
    (MfaPayToAuthoriseActivityDetailsWrapperDto) -> SingleSource<out MfaPayToAuthoriseActivityDetailsWrapperDto> {
    override fun invoke(dto: MfaPayToAuthoriseActivityDetailsWrapperDto): SingleSource<out MfaPayToAuthoriseActivityDetailsWrapperDto> {
        // Checking only data means a null response inside it still succeeds.
        return if (dto.data != null) {
            Single.just(dto)
        } else {
            Single.error(MacServiceThrowable("Data not found"))
        }
    }
}
