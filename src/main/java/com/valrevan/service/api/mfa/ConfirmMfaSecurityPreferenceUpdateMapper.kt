/*
 * Extracts the security preference update found at data.response.data and emits it as a Single.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.securitysettings.MfaSecurityPreferenceUpdateActivityDetailsWrapperDto
import com.valrevan.service.api.securitysettings.model.SecurityPreferenceUpdateDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ConfirmMfaSecurityPreferenceUpdateMapper :
    (MfaSecurityPreferenceUpdateActivityDetailsWrapperDto) -> SingleSource<out SecurityPreferenceUpdateDto> {
    override fun invoke(dto: MfaSecurityPreferenceUpdateActivityDetailsWrapperDto): SingleSource<out SecurityPreferenceUpdateDto> {
        // Any null along the safe-call chain short-circuits to the elvis, so every missing level
        // produces the same "Data not found" error.
        return dto.data?.response?.data?.let {
            Single.just(it)
        } ?: Single.error(MacServiceThrowable("Data not found"))
    }
}
