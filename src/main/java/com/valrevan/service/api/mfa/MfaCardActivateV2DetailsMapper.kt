/*
 * Extracts the V2 card-activation request from an MFA activity wrapper and emits it in an
 * MfaDetailsResult with the status and error list, or emits a MacServiceThrowable when there is no
 * request.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.card.model.ActivateCardV2RequestDto
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.card.MfaCardActivateV2ActivityDetailsWrapperDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object MfaCardActivateV2DetailsMapper :
    Function1<MfaCardActivateV2ActivityDetailsWrapperDto, SingleSource<out MfaDetailsResult<ActivateCardV2RequestDto>>> {
    override fun invoke(
        dto: MfaCardActivateV2ActivityDetailsWrapperDto
    ): SingleSource<out MfaDetailsResult<ActivateCardV2RequestDto>> {
        val requestData = dto.data
        val status = requestData?.status.toStatusEnum()

        // A null data or a null request both give null here and so lead to the error branch; a
        // request of another type throws ClassCastException from invoke.
        val activateCardRequest = requestData?.request as ActivateCardV2RequestDto?
        val errorList = dto.errorList

        return if (activateCardRequest != null) {
            Single.just(MfaDetailsResult(status, activateCardRequest, errorList))
        } else {
            Single.error(MacServiceThrowable("Data not found"))
        }
    }
}
