/*
 * Turns a confirmed password-change wrapper into a Single of its response object.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaChangePasswordActivityConfirmedWrapperDto
import com.valrevan.service.api.user.model.ChangePasswordMfaDetailsDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ConfirmMfaChangePasswordMapper: (MfaChangePasswordActivityConfirmedWrapperDto) -> SingleSource<out ChangePasswordMfaDetailsDto> {
  override fun invoke(dto: MfaChangePasswordActivityConfirmedWrapperDto): SingleSource<out ChangePasswordMfaDetailsDto> {
    // Unlike the card mappers, this stops at data.response and emits it without looking inside, so
    // only a null data or a null response fails.
    return (dto.data?.response
        ?.let { Single.just(it) }
        ?: Single.error(MacServiceThrowable("Data not found")))
  }
}
