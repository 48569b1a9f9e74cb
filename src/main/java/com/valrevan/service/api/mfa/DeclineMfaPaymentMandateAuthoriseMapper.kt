/*
 * Unwraps a PayTo authorise decline response into a Single, emitting the activity details when
 * they exist and include a request, and failing the stream otherwise.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaPayToAuthoriseActivityDetailsDto
import com.valrevan.service.api.mfa.model.payment.MfaPayToAuthoriseActivityDetailsWrapperDto
import io.reactivex.Single

internal object DeclineMfaPaymentMandateAuthoriseMapper :
    (MfaPayToAuthoriseActivityDetailsWrapperDto) -> Single<MfaPayToAuthoriseActivityDetailsDto> {
    /**
     * Unlike the payment mappers, validity here depends on the request field being non-null rather
     * than on response data.
     */
    override fun invoke(dto: MfaPayToAuthoriseActivityDetailsWrapperDto): Single<MfaPayToAuthoriseActivityDetailsDto> =
        dto.data?.returnSingleIfContentIsValid()
            ?: Single.error(MacServiceThrowable("Data not found"))

    /**
     * Null lets invoke's elvis map an absent request to the same Data not found error as absent
     * data.
     */
    private fun MfaPayToAuthoriseActivityDetailsDto.returnSingleIfContentIsValid() =
        if (request != null) {
            Single.just(this)
        } else {
            null
        }
}
