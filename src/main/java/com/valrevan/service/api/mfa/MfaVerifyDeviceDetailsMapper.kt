/*
 * Wraps a device verification activity's details in a successful Single with their status and
 * error list, and fails with MacServiceThrowable only when the details are absent.
 */
package com.valrevan.service.api.mfa

import au.com.valrevan.helper.Error
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceActivityDetailsDto
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceActivityDetailsWrapperDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object MfaVerifyDeviceDetailsMapper : Function1<
        MfaVerifyDeviceActivityDetailsWrapperDto,
        SingleSource<out MfaDetailsResult<MfaVerifyDeviceActivityDetailsDto>>> {

    override operator fun invoke(dto: MfaVerifyDeviceActivityDetailsWrapperDto): SingleSource<out MfaDetailsResult<MfaVerifyDeviceActivityDetailsDto>> {
        val status = dto.data?.status.toStatusEnum()
        val details = dto.data
        val errorList: List<Error>? = dto.errorList

        // Only the presence of data is checked, and no field inside it is, so details with empty
        // content still succeed.
        return if (details != null) {
            Single.just(
                MfaDetailsResult(
                    status = status,
                    data = details,
                    errorListOrNull = errorList
                )
            )
        } else {
            // On this path the wrapper's error list is dropped; only the fixed message reaches
            // subscribers.
            Single.error(
                MacServiceThrowable(
                    "Data not found"
                )
            )
        }
    }
}
