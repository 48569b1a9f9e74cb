/*
 * Checks a group payment decline response and wraps it in a Single: the payload is emitted only if
 * its response carries data, otherwise the stream fails.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaBbGroupPaymentDto
import com.valrevan.service.api.mfa.model.payment.MfaBbGroupPaymentWrapper
import io.reactivex.Single

internal object DeclineMfaBbGroupPaymentMapper :
    (MfaBbGroupPaymentWrapper) -> Single<MfaBbGroupPaymentDto> {
    /**
     * Example: data present but response.data null makes the helper return null, giving the same
     * error as null data.
     */
    override fun invoke(dto: MfaBbGroupPaymentWrapper): Single<MfaBbGroupPaymentDto> =
        dto.data?.returnSingleIfContentIsValid()
            ?: Single.error(MacServiceThrowable("Data not found"))

    /**
     * Null, not an error Single, keeps one error message for both failure cases.
     */
    private fun MfaBbGroupPaymentDto.returnSingleIfContentIsValid() =
        if (response?.data != null) {
            Single.just(this)
        } else {
            null
        }
}
