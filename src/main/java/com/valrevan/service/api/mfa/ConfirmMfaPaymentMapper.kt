/*
 * Emits the wrapper's payment details only when their response also carries data.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaPaymentActivityDetailsDto
import com.valrevan.service.api.mfa.model.payment.MfaPaymentActivityDetailsWrapperDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ConfirmMfaPaymentMapper :
    (MfaPaymentActivityDetailsWrapperDto) -> SingleSource<out MfaPaymentActivityDetailsDto> {
    override fun invoke(dto: MfaPaymentActivityDetailsWrapperDto): SingleSource<out MfaPaymentActivityDetailsDto> {
        // takeIf nulls out details lacking response.data, so that case shares the error path; the
        // details themselves, not response.data, are emitted.
        return dto.data?.takeIf {
            it.response?.data != null
        }?.let { Single.just(it) } ?: Single.error(MacServiceThrowable("Data not found"))
    }
}
