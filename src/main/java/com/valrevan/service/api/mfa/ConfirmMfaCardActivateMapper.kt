/*
 * Unwraps a confirmed card-activation wrapper into a Single of the details found at
 * data.response.data.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.card.model.MfaCardActivateDetailsDto
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaCardActivateActivityConfirmedWrapperDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ConfirmMfaCardActivateMapper: (MfaCardActivateActivityConfirmedWrapperDto) -> SingleSource<out MfaCardActivateDetailsDto> {
  override fun invoke(dto: MfaCardActivateActivityConfirmedWrapperDto): SingleSource<out MfaCardActivateDetailsDto> {
    // A null at data, response or response.data yields the "Data not found" error instead of a
    // value.
    return (dto.data?.response?.data
        ?.let { Single.just(it) }
        ?: Single.error(MacServiceThrowable("Data not found")))
  }

}
