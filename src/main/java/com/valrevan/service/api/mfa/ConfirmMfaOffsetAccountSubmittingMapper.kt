/*
 * Validates an account submitting MFA wrapper and re-emits the same wrapper as a Single, so
 * callers keep access to every field it carries.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaOpeningAccountSubmittingActivityDetailsWrapperDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ConfirmMfaOffsetAccountSubmittingMapper :
    (MfaOpeningAccountSubmittingActivityDetailsWrapperDto) -> SingleSource<out MfaOpeningAccountSubmittingActivityDetailsWrapperDto> {
    override fun invoke(dto: MfaOpeningAccountSubmittingActivityDetailsWrapperDto): SingleSource<out MfaOpeningAccountSubmittingActivityDetailsWrapperDto> {
        // Nested fields are not inspected; only a null data triggers the error.
        return if (dto.data != null) {
            Single.just(dto)
        } else {
            Single.error(MacServiceThrowable("Data not found"))
        }
    }
}
