/*
 * Unwraps a file payment decline response into a Single, which emits the payment details only when
 * the wrapper's data and its response's data are both non-null.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaBbFilePaymentDto
import com.valrevan.service.api.mfa.model.payment.MfaBbFilePaymentWrapper
import io.reactivex.Single

internal object DeclineMfaBbFilePaymentMapper :
    (MfaBbFilePaymentWrapper) -> Single<MfaBbFilePaymentDto> {
    /**
     * Either missing level, outer data or inner response data, ends in one Data not found error.
     */
    override fun invoke(dto: MfaBbFilePaymentWrapper): Single<MfaBbFilePaymentDto> =
        dto.data?.returnSingleIfContentIsValid()
            ?: Single.error(MacServiceThrowable("Data not found"))

    /**
     * Null here marks invalid content and hands control to the elvis branch in invoke.
     */
    private fun MfaBbFilePaymentDto.returnSingleIfContentIsValid() =
        if (response?.data != null) {
            Single.just(this)
        } else {
            null
        }
}
