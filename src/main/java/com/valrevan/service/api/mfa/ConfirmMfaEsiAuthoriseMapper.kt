/*
 * Checks an ESI MFA wrapper and emits its data object, not the inner response, as a Single.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.esi.MfaEsiDto
import com.valrevan.service.api.mfa.model.esi.MfaEsiWrapperDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ConfirmMfaEsiAuthoriseMapper : (MfaEsiWrapperDto) -> SingleSource<out MfaEsiDto> {
    override fun invoke(dto: MfaEsiWrapperDto): SingleSource<out MfaEsiDto> {
        val data = dto.data
        // The response is only tested for presence; a null data or a null response gives the same
        // error.
        return if (data?.response != null) {
            Single.just(data)
        } else {
            Single.error(MacServiceThrowable("Data not found"))
        }
    }
}
