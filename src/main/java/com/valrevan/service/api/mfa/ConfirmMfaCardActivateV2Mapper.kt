/*
 * Unwraps a confirmed version-2 card-activation wrapper into a Single of the request object held
 * at data.response.data.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.card.model.ActivateCardV2RequestDto
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.card.MfaCardActivateV2ActivityConfirmedWrapperDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ConfirmMfaCardActivateV2Mapper: (MfaCardActivateV2ActivityConfirmedWrapperDto) -> SingleSource<out ActivateCardV2RequestDto> {

  override fun invoke(dto: MfaCardActivateV2ActivityConfirmedWrapperDto): SingleSource<out ActivateCardV2RequestDto> {
    // A null at any step of data, response or response.data produces a MacServiceThrowable error
    // rather than a value.
    return (dto.data?.response?.data
        ?.let { Single.just(it) }
        ?: Single.error(MacServiceThrowable("Data not found")))
  }

}
