/*
 * Unwraps a bulk BPay decline response into a Single, emitting the payload only when both it and
 * its nested response data are present.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkBPayDto
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkBPayWrapper
import io.reactivex.Single

internal object DeclineMfaBbBulkBPayMapper : (MfaBbBulkBPayWrapper) -> Single<MfaBbBulkBPayDto> {
    /**
     * A missing data field and a payload without response data both end in the same Data not found
     * error.
     */
    override fun invoke(dto: MfaBbBulkBPayWrapper): Single<MfaBbBulkBPayDto> =
        dto.data?.returnSingleIfContentIsValid() ?: Single.error(
            MacServiceThrowable("Data not found")
        )

    /**
     * Returns null instead of an error, so the elvis in invoke supplies the single failure path.
     */
    private fun MfaBbBulkBPayDto.returnSingleIfContentIsValid() =
        if (response?.data != null) {
            Single.just(this)
        } else {
            null
        }
}
