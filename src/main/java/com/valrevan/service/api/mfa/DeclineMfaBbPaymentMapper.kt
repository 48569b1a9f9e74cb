/*
 * Unwraps a single payment decline response into a Single, emitting the payment details when the
 * wrapper data exists and its response holds data, and erroring otherwise.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaBbSinglePaymentDto
import com.valrevan.service.api.mfa.model.payment.MfaBbSinglePaymentWrapper
import io.reactivex.Single

internal object DeclineMfaBbPaymentMapper : (MfaBbSinglePaymentWrapper) -> Single<MfaBbSinglePaymentDto> {
    /**
     * Both a null data field and a null response.data reach the same MacServiceThrowable through
     * this elvis.
     */
    override fun invoke(dto: MfaBbSinglePaymentWrapper): Single<MfaBbSinglePaymentDto> =
            dto.data?.returnSingleIfContentIsValid() ?: Single.error(MacServiceThrowable("Data not found"))

    /**
     * A null response counts as invalid, because the safe call turns it into a null data check.
     */
    private fun MfaBbSinglePaymentDto.returnSingleIfContentIsValid() =
            if (this.response?.data != null) {
                Single.just(this)
            } else {
                null
            }
}
