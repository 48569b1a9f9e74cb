/*
 * Unwraps a confirmed set-PIN wrapper into a Single of the PIN details held at data.response.data.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.card.model.MfaCardSetPinDetailsDto
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaCardSetPinActivityConfirmedWrapperDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ConfirmMfaCardSetPinMapper: (MfaCardSetPinActivityConfirmedWrapperDto) -> SingleSource<out MfaCardSetPinDetailsDto> {
  override fun invoke(dto: MfaCardSetPinActivityConfirmedWrapperDto): SingleSource<out MfaCardSetPinDetailsDto> {
    // A null at data, response or response.data produces the "Data not found" error; otherwise the
    // innermost data is emitted.
    return (dto.data?.response?.data
        ?.let { Single.just(it) }
        ?: Single.error(MacServiceThrowable("Data not found")))
  }

}
