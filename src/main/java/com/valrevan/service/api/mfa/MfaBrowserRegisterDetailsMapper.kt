/*
 * Picks the browser-register details out of an MFA activity wrapper and emits them in an
 * MfaDetailsResult with the status and error list. The details come from the response data if
 * present, or else from the request, and a Single error is emitted when both are absent.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.securitysettings.BrowserRegisterRequestDetailsDto
import com.valrevan.service.api.mfa.model.securitysettings.MfaBrowserRegisterActivityDetailsWrapperDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object MfaBrowserRegisterDetailsMapper :
    Function1<MfaBrowserRegisterActivityDetailsWrapperDto, SingleSource<out MfaDetailsResult<BrowserRegisterRequestDetailsDto>>> {
    override fun invoke(dto: MfaBrowserRegisterActivityDetailsWrapperDto): SingleSource<out MfaDetailsResult<BrowserRegisterRequestDetailsDto>> {
        val requestData = dto.data
        val status = requestData?.status.toStatusEnum()

        // Both fields are cast to the same details type, and a non-null value of any other type
        // throws ClassCastException here.
        val responseData = requestData?.response?.data as BrowserRegisterRequestDetailsDto?
        val requestDetails = requestData?.request as BrowserRegisterRequestDetailsDto?
        val browserRegisterDetails = responseData ?: requestDetails
        val errorList = dto.errorList

        return if (browserRegisterDetails != null) {
            Single.just(MfaDetailsResult(status, browserRegisterDetails, errorList))
        } else {
            Single.error(MacServiceThrowable("Data not found"))
        }
    }
}
