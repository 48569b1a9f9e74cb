/*
 * Turns a file-payment MFA details wrapper into a Single: the data present gives an
 * MfaDetailsResult of status, data and error list, and missing data gives a "Data not found"
 * error.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaBbFilePaymentDto
import com.valrevan.service.api.mfa.model.payment.MfaBbFilePaymentWrapper
import io.reactivex.Single
import io.reactivex.SingleSource

internal object MfaBbFilePaymentDetailsMapper :
    Function1<MfaBbFilePaymentWrapper, SingleSource<out MfaDetailsResult<MfaBbFilePaymentDto>>> {
    override fun invoke(dto: MfaBbFilePaymentWrapper): SingleSource<out MfaDetailsResult<MfaBbFilePaymentDto>> {
        val requestData = dto.data
        val status = requestData?.status.toStatusEnum()
        val errorList = dto.errorList

        // Only the data field decides the branch, so the wrapper's error list is passed on
        // unchanged even when it holds entries.
        return if (requestData != null) {
            Single.just(MfaDetailsResult(status, requestData, errorList))
        } else {
            Single.error(MacServiceThrowable("Data not found"))
        }
    }
}
