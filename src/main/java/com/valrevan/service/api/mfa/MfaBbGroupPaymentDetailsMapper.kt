/*
 * Turns a group-payment MFA details wrapper into a Single that emits MfaDetailsResult holding the
 * status, the data and the error list, or emits an error when the wrapper has no data.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaBbGroupPaymentDto
import com.valrevan.service.api.mfa.model.payment.MfaBbGroupPaymentWrapper
import io.reactivex.Single
import io.reactivex.SingleSource

internal object MfaBbGroupPaymentDetailsMapper :
    Function1<MfaBbGroupPaymentWrapper, SingleSource<out MfaDetailsResult<MfaBbGroupPaymentDto>>> {
    override fun invoke(dto: MfaBbGroupPaymentWrapper): SingleSource<out MfaDetailsResult<MfaBbGroupPaymentDto>> {
        val requestData = dto.data
        // toStatusEnum receives null when data is absent, because the chain only guards the status
        // read, not the extension call.
        val status = requestData?.status.toStatusEnum()
        val errorList = dto.errorList

        return if (requestData != null) {
            Single.just(MfaDetailsResult(status, requestData, errorList))
        } else {
            Single.error(MacServiceThrowable("Data not found"))
        }
    }
}
