/*
 * Extracts browser-registration details from a confirmation wrapper as a Single, preferring the
 * response data over the original request.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.securitysettings.BrowserRegisterRequestDetailsDto
import com.valrevan.service.api.mfa.model.securitysettings.MfaBrowserRegisterActivityDetailsWrapperDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ConfirmMfaBrowserRegisterMapper: (MfaBrowserRegisterActivityDetailsWrapperDto) -> SingleSource<out BrowserRegisterRequestDetailsDto> {

  override fun invoke(dto: MfaBrowserRegisterActivityDetailsWrapperDto): SingleSource<out BrowserRegisterRequestDetailsDto> {
    (dto.data?.response?.data ?: dto.data?.request).let {
      if (it != null) {
        return Single.just(it)
      } else {
        return Single.error(MacServiceThrowable("Data not found"))
      }
    }
  }
}
