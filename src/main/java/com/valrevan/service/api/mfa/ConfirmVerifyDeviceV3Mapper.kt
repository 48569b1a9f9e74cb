/*
 * Unwraps a device verification response wrapper into a reactive Single, emitting its payload or
 * failing the stream when that payload is null.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceV3ActivityDetailsDto
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceV3ActivityDetailsWrapperDto
import io.reactivex.Single

internal object ConfirmVerifyDeviceV3Mapper : (MfaVerifyDeviceV3ActivityDetailsWrapperDto) -> Single<MfaVerifyDeviceV3ActivityDetailsDto> {
    /**
     * A null data field becomes a MacServiceThrowable error rather than a crash, so subscribers
     * see it in onError.
     */
    override fun invoke(dto: MfaVerifyDeviceV3ActivityDetailsWrapperDto): Single<MfaVerifyDeviceV3ActivityDetailsDto> =
        dto.data?.let { Single.just(it) } ?: Single.error(MacServiceThrowable("Data not found"))
}
