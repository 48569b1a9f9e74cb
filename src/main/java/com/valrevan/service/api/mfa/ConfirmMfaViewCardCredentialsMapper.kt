/*
 * Extracts the card credentials request found at data.response.data of a view card credentials MFA
 * wrapper and emits it as a Single.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.card.model.CardCredentialsRequestDto
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaViewCardCredentialsConfirmWrapperDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ConfirmMfaViewCardCredentialsMapper :
    (MfaViewCardCredentialsConfirmWrapperDto) -> SingleSource<out CardCredentialsRequestDto> {
    override fun invoke(dto: MfaViewCardCredentialsConfirmWrapperDto): SingleSource<out CardCredentialsRequestDto> {
        // A null at any of the three levels ends the chain and yields the error.
        return dto.data?.response?.data?.let {
            Single.just(it)
        } ?: Single.error(MacServiceThrowable("Data not found"))
    }
}
