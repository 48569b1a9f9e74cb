/*
 * Maps a forgot-password MFA wrapper to a Single of its password-recovery request, parsed status
 * and errors, failing with "Data not found" when the request is missing.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.authentication.model.RecoverPasswordRequestDto
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaForgotPasswordActivityDetailsWrapperDto
import io.reactivex.Single

internal class MfaForgotPasswordDetailsMapper: (MfaForgotPasswordActivityDetailsWrapperDto) -> Single<MfaDetailsResult<RecoverPasswordRequestDto>> {

    override fun invoke(dto: MfaForgotPasswordActivityDetailsWrapperDto): Single<MfaDetailsResult<RecoverPasswordRequestDto>> {
        val status = (dto.data as MfaForgotPasswordActivityDetailsWrapperDto.MfaForgotPasswordActivityDetailsDto?)?.status.toStatusEnum()
        // The request is read through a second cast of the same data, so both casts must succeed;
        // null data makes both values null.
        val forgotPasswordDetails = (dto.data as MfaForgotPasswordActivityDetailsWrapperDto.MfaForgotPasswordActivityDetailsDto?)?.request
        val errorList = dto.errorList

        return when(forgotPasswordDetails){
            null -> Single.error(MacServiceThrowable("Data not found"))
            else -> Single.just(MfaDetailsResult(status, forgotPasswordDetails, errorList))
        }
    }

}
