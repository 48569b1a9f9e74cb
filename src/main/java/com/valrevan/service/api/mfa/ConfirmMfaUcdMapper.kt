/*
 * Emits the request held in a confirmed Ucd MFA wrapper, failing with "Data not found" if it is
 * absent.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaUcdActivityConfirmedWrapperDto
import com.valrevan.service.api.user.model.UcdDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ConfirmMfaUcdMapper :
    (MfaUcdActivityConfirmedWrapperDto) -> SingleSource<out UcdDto> {
    override fun invoke(dto: MfaUcdActivityConfirmedWrapperDto): SingleSource<out UcdDto> {
        // Takes request, not response, from data; a null at either level gives the error.
        return dto.data?.request?.let { Single.just(it) } ?: Single.error(MacServiceThrowable("Data not found"))
    }
}
