/*
 * Validates an offset-account-opening MFA wrapper by checking its request and emits the unchanged
 * wrapper with the parsed status and error list, so the result holds those values both extracted
 * and still inside the wrapper.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaOffsetAccountOpeningActivityDetailsDto
import com.valrevan.service.api.mfa.model.payment.MfaOffsetAccountOpeningActivityDetailsWrapperDto
import io.reactivex.Single

internal class MfaOffsetAccountOpeningDetailsMapper: (MfaOffsetAccountOpeningActivityDetailsWrapperDto) ->
Single<MfaDetailsResult<MfaOffsetAccountOpeningActivityDetailsWrapperDto>> {
    override fun invoke(dto: MfaOffsetAccountOpeningActivityDetailsWrapperDto):
    Single<MfaDetailsResult<MfaOffsetAccountOpeningActivityDetailsWrapperDto>> {
        val status = (dto.data as MfaOffsetAccountOpeningActivityDetailsDto?)?.status.toStatusEnum()
        val offsetAccountRequestDto = (dto.data as MfaOffsetAccountOpeningActivityDetailsDto?)?.request
        val errorList = dto.errorList
        // The request is only checked for presence; the whole wrapper is passed on
        return when (offsetAccountRequestDto) {
            // Null data also lands here, because the safe call leaves the request null.
            null -> Single.error(MacServiceThrowable("Data not found"))
            else -> Single.just(MfaDetailsResult(status, dto, errorList))
        }
    }
}
