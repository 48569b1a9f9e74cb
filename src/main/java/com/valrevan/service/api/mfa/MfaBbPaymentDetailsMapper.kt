/*
 * Turns a single-payment MFA details wrapper into a Single, but only when the request inside the
 * data is a BbPaymentRequestDataDto carrying a paymentRequest. Otherwise the Single emits a "Data
 * not found" error.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaBbSinglePaymentDto
import com.valrevan.service.api.mfa.model.payment.MfaBbSinglePaymentWrapper
import com.valrevan.service.api.payment.model.BbPaymentRequestDataDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object MfaBbPaymentDetailsMapper :
    Function1<MfaBbSinglePaymentWrapper, SingleSource<out MfaDetailsResult<MfaBbSinglePaymentDto>>> {
    override fun invoke(dto: MfaBbSinglePaymentWrapper): SingleSource<out MfaDetailsResult<MfaBbSinglePaymentDto>> {
        val requestData = dto.data
        val status = requestData?.status.toStatusEnum()

        // The cast to a nullable type lets a null request through as null, but a non-null request
        // of another type throws ClassCastException from invoke instead of becoming an error
        // Single.
        val paymentRequest = (requestData?.request as BbPaymentRequestDataDto?)?.paymentRequest
        val errorList = dto.errorList

        // paymentRequest is only checked here; the result carries the whole requestData, so a
        // present data with a null paymentRequest still ends in an error.
        return if (
                requestData != null &&
                paymentRequest != null
        ) {
            Single.just(MfaDetailsResult(status, requestData, errorList))
        } else {
            Single.error(MacServiceThrowable("Data not found"))
        }
    }
}
