/*
 * Extracts the card set-PIN request from an MFA activity wrapper and emits it in an
 * MfaDetailsResult with the mapped status and error list, or emits a "Data not found" error when
 * it is absent.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.card.model.MfaCardSetPinDetailsDto
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaCardSetPinActivityDetailsWrapperDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object MfaCardSetPinDetailsMapper :
    Function1<MfaCardSetPinActivityDetailsWrapperDto, SingleSource<out MfaDetailsResult<MfaCardSetPinDetailsDto>>> {
    override fun invoke(dto: MfaCardSetPinActivityDetailsWrapperDto): SingleSource<out MfaDetailsResult<MfaCardSetPinDetailsDto>> {
        val requestData = dto.data
        val status = requestData?.status.toStatusEnum()

        // The nullable cast passes null through, while a non-null request of another type throws
        // ClassCastException outside the returned Single.
        val setPinRequest = requestData?.request as MfaCardSetPinDetailsDto?
        val errorList = dto.errorList

        return if (setPinRequest != null) {
            Single.just(MfaDetailsResult(status, setPinRequest, errorList))
        } else {
            Single.error(MacServiceThrowable("Data not found"))
        }
    }
}
