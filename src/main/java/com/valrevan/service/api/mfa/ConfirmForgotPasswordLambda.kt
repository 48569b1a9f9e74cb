/*
 * Extracts the RecoverPasswordRequestDto held in response from a confirmed forgot-password
 * activity. It is emitted as a Single, or a "Data not found" error is returned.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.authentication.model.RecoverPasswordRequestDto
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaForgotPasswordActivityConfirmedWrapperDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ConfirmForgotPasswordLambda : Function1<MfaForgotPasswordActivityConfirmedWrapperDto, SingleSource<out RecoverPasswordRequestDto>> {
    override fun invoke(dto: MfaForgotPasswordActivityConfirmedWrapperDto): SingleSource<out RecoverPasswordRequestDto> {
        (dto.data as MfaForgotPasswordActivityConfirmedWrapperDto.MfaForgotPasswordActivityConfirmedDto?)?.response?.let {
            return Single.just(it)
        }
        return Single.error(MacServiceThrowable("Data not found"))
    }
}
