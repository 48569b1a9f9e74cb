/*
 * Extracts the device-deactivation request from a deregistration MFA wrapper and returns it with
 * the parsed status and errors as a Single, failing with MacServiceThrowable when the request is
 * null.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.devicemanagement.model.DeactivateDevicesRequestDto
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaDeregisterDeviceActivityDetailsWrapperDto
import io.reactivex.Single

internal class MfaDeregisterDeviceDetailsMapper: (MfaDeregisterDeviceActivityDetailsWrapperDto) -> Single<MfaDetailsResult<DeactivateDevicesRequestDto>> {

	override fun invoke(dto: MfaDeregisterDeviceActivityDetailsWrapperDto): Single<MfaDetailsResult<DeactivateDevicesRequestDto>> {
		// The cast targets the nested details type of this wrapper; null data gives toStatusEnum a
		// null input and leaves the request null, which sends control to the error branch below.
		val status = (dto.data as MfaDeregisterDeviceActivityDetailsWrapperDto.MfaDeregisterDeviceActivityDetailsDto?)?.status.toStatusEnum()
		val deRegisterDeviceDetails = (dto.data as MfaDeregisterDeviceActivityDetailsWrapperDto.MfaDeregisterDeviceActivityDetailsDto?)?.request
		val errorList = dto.errorList

		return when(deRegisterDeviceDetails){
			null -> Single.error(MacServiceThrowable("Data not found"))
			else -> Single.just(MfaDetailsResult(status, deRegisterDeviceDetails, errorList))
		}
	}
}
