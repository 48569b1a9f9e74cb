/*
 * Turns a bulk BPay MFA details wrapper into a one-value Rx result: when the wrapper carries data,
 * the Single emits that data with its mapped status and the wrapper's error list, otherwise it
 * emits a MacServiceThrowable.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkBPayDto
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkBPayWrapper
import io.reactivex.Single
import io.reactivex.SingleSource

internal object MfaBbBulkBPayDetailsMapper :
    Function1<MfaBbBulkBPayWrapper, SingleSource<out MfaDetailsResult<MfaBbBulkBPayDto>>> {
    override fun invoke(dto: MfaBbBulkBPayWrapper): SingleSource<out MfaDetailsResult<MfaBbBulkBPayDto>> {
        val requestData = dto.data
        // No `?.` comes before toStatusEnum, so it is called with null when data is missing;
        // status is therefore worked out before the null check.
        val status = requestData?.status.toStatusEnum()
        val errorList = dto.errorList

        return if (requestData != null) {
            Single.just(MfaDetailsResult(status, requestData, errorList))
        } else {
            Single.error(MacServiceThrowable("Data not found"))
        }
    }
}
