/*
 * Extracts the device deactivation request from a deregister-device activity wrapper and emits it
 * as a Single. The Single fails with MacServiceThrowable when it is absent.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.devicemanagement.model.DeactivateDevicesRequestDto
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaDeregisterDeviceActivityDetailsWrapperDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ConfirmDeregisterDeviceLambda :
    Function1<MfaDeregisterDeviceActivityDetailsWrapperDto, SingleSource<out DeactivateDevicesRequestDto>> {
    override fun invoke(dto: MfaDeregisterDeviceActivityDetailsWrapperDto): SingleSource<out DeactivateDevicesRequestDto> {
        (dto.data as MfaDeregisterDeviceActivityDetailsWrapperDto.MfaDeregisterDeviceActivityDetailsDto?)?.request?.let {
            return Single.just(it)
        }
        return Single.error(MacServiceThrowable("Data not found"))
    }
}
