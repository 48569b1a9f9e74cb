/*
 * Extracts the change-password request from an MFA activity wrapper and emits it in an
 * MfaDetailsResult with the status and error list, or emits a MacServiceThrowable when the data or
 * its request is missing.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaChangePasswordActivityDetailsWrapperDto
import com.valrevan.service.api.user.model.ChangePasswordMfaDetailsDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object MfaChangePasswordDetailsMapper :
    Function1<MfaChangePasswordActivityDetailsWrapperDto, SingleSource<out MfaDetailsResult<ChangePasswordMfaDetailsDto>>> {
    override fun invoke(dto: MfaChangePasswordActivityDetailsWrapperDto): SingleSource<out MfaDetailsResult<ChangePasswordMfaDetailsDto>> {
        val requestData = dto.data
        val status = requestData?.status.toStatusEnum()

        // The value is a ChangePasswordMfaDetailsDto whatever its local name; a non-null request
        // of another type throws ClassCastException from invoke.
        val setPinRequest = requestData?.request as ChangePasswordMfaDetailsDto?
        val errorList = dto.errorList

        return if (setPinRequest != null) {
            Single.just(MfaDetailsResult(status, setPinRequest, errorList))
        } else {
            Single.error(MacServiceThrowable("Data not found"))
        }
    }
}
