/*
 * Checks a Vrr submit MFA wrapper and emits its data object as a Single when that object carries a
 * response.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaVrrSubmitActivityDetailsDto
import com.valrevan.service.api.mfa.model.payment.MfaVrrSubmitActivityDetailsWrapperDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ConfirmMfaVrrSubmitAuthoriseMapper :
    (MfaVrrSubmitActivityDetailsWrapperDto) -> SingleSource<out MfaVrrSubmitActivityDetailsDto> {
    override fun invoke(dto: MfaVrrSubmitActivityDetailsWrapperDto): SingleSource<out MfaVrrSubmitActivityDetailsDto> {
        val data = dto.data
        // The response is only tested, not emitted; a null data or a null response both give the
        // error.
        return if (data?.response != null) {
            Single.just(data)
        } else {
            Single.error(MacServiceThrowable("Data not found"))
        }
    }
}
