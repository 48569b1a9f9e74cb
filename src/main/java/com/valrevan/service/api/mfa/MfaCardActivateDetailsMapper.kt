/*
 * Extracts the card-activation request from an MFA activity wrapper and emits it, with the status
 * and error list, as an MfaDetailsResult. A missing request, or missing data, yields a "Data not
 * found" error instead.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.card.model.MfaCardActivateDetailsDto
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaCardActivateActivityDetailsWrapperDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object MfaCardActivateDetailsMapper :
    Function1<MfaCardActivateActivityDetailsWrapperDto, SingleSource<out MfaDetailsResult<MfaCardActivateDetailsDto>>> {
    override fun invoke(
        dto: MfaCardActivateActivityDetailsWrapperDto
    ): SingleSource<out MfaDetailsResult<MfaCardActivateDetailsDto>> {
        val requestData = dto.data
        val status = requestData?.status.toStatusEnum()

        // The result carries this request object, not the whole data; a request of another
        // non-null type throws ClassCastException rather than producing an error Single.
        val activateCardRequest = requestData?.request as MfaCardActivateDetailsDto?
        val errorList = dto.errorList

        return if (activateCardRequest != null) {
            Single.just(MfaDetailsResult(status, activateCardRequest, errorList))
        } else {
            Single.error(MacServiceThrowable("Data not found"))
        }
    }
}
