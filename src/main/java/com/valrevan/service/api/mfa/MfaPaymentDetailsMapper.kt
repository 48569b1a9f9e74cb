/*
 * Checks that a payment MFA activity carries a payment in its response or in its request, then
 * emits the whole activity details in a successful Single. Otherwise the Single fails with
 * MacServiceThrowable. Either source is enough, unlike the mappers that check only the request.
 */
package com.valrevan.service.api.mfa

import au.com.valrevan.helper.Error
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaPaymentActivityDetailsDto
import com.valrevan.service.api.mfa.model.payment.MfaPaymentActivityDetailsWrapperDto
import com.valrevan.service.api.payment.model.PaymentRequestDto
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Maps a MfaPaymentActivityDetailsWrapperDto to a MfaDetailsResult holding the payment
 * activity details. It is stateless and serves as a function object.
 */
internal object MfaPaymentDetailsMapper : Function1<
    MfaPaymentActivityDetailsWrapperDto,
    SingleSource<out MfaDetailsResult<MfaPaymentActivityDetailsDto>>> {

    override operator fun invoke(dto: MfaPaymentActivityDetailsWrapperDto): SingleSource<out MfaDetailsResult<MfaPaymentActivityDetailsDto>> {
        val status = dto.data?.status.toStatusEnum()
        val data: MfaPaymentActivityDetailsDto? = dto.data
        // errorsList takes precedence, and errorList is read only when errorsList is null, so an
        // empty errorsList still wins over a populated errorList.
        val errorList: List<Error>? = dto.errorsList ?: dto.errorList

        val paymentRequestDto: PaymentRequestDto? =
            data?.response?.data
        val impactPaymentRequestDto: PaymentRequestDto? =
            data?.request

        return if (paymentRequestDto == null && impactPaymentRequestDto == null) {
            // Neither the response nor the request carries a payment
            Single.error(
                MacServiceThrowable(
                    "Data not found"
                )
            )
        } else {
            // The result holds data itself, not the payment found, so callers choose between
            // response and request. data is non-null here because at least one payment was reached
            // through it.
            Single.just(
                MfaDetailsResult(
                    status = status,
                    data = data,
                    errorListOrNull = errorList
                )
            )
        }
    }
}
