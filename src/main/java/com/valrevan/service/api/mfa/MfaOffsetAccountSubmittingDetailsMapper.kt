/*
 * Checks an account-submitting MFA wrapper for its request and emits the wrapper itself with the
 * parsed status and error list, or an error Single when the request is absent.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaOpeningAccountSubmittingActivityDetailsDto
import com.valrevan.service.api.mfa.model.payment.MfaOpeningAccountSubmittingActivityDetailsWrapperDto
import io.reactivex.Single

internal class MfaOffsetAccountSubmittingDetailsMapper: (MfaOpeningAccountSubmittingActivityDetailsWrapperDto) ->
Single<MfaDetailsResult<MfaOpeningAccountSubmittingActivityDetailsWrapperDto>> {
    override fun invoke(dto: MfaOpeningAccountSubmittingActivityDetailsWrapperDto):
    Single<MfaDetailsResult<MfaOpeningAccountSubmittingActivityDetailsWrapperDto>> {
        // Status parsing happens before the check and its result is discarded on the error path;
        // if data holds a different type, the cast throws out of invoke instead of producing an
        // error Single.
        val status = (dto.data as MfaOpeningAccountSubmittingActivityDetailsDto?)?.status.toStatusEnum()
        val openingAccountSubmittingDto = (dto.data as MfaOpeningAccountSubmittingActivityDetailsDto?)?.request
        val errorList = dto.errorList
        // The request is only checked for presence; the whole wrapper is passed on
        return when (openingAccountSubmittingDto) {
            null -> Single.error(MacServiceThrowable("Data not found"))
            else -> Single.just(MfaDetailsResult(status, dto, errorList))
        }
    }
}
