/*
 * Unwraps a verify device MFA wrapper, emitting its data as a Single or a "Data not found" error
 * when data is null.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceActivityDetailsDto
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceActivityDetailsWrapperDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ConfirmVerifyDeviceMapper :
    (MfaVerifyDeviceActivityDetailsWrapperDto) -> SingleSource<out MfaVerifyDeviceActivityDetailsDto> {
    override fun invoke(dto: MfaVerifyDeviceActivityDetailsWrapperDto): SingleSource<out MfaVerifyDeviceActivityDetailsDto> {
        // Nothing inside data is checked before it is emitted.
        return dto.data?.let {
            Single.just(it)
        } ?: Single.error(MacServiceThrowable("Data not found"))
    }
}
