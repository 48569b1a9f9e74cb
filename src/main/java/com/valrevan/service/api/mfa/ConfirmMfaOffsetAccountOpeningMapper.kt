/*
 * Validates an offset account opening MFA wrapper, passing the whole wrapper through unchanged as
 * a Single when its data is present.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaOffsetAccountOpeningActivityDetailsWrapperDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ConfirmMfaOffsetAccountOpeningMapper :
    (MfaOffsetAccountOpeningActivityDetailsWrapperDto) -> SingleSource<out MfaOffsetAccountOpeningActivityDetailsWrapperDto> {
    override fun invoke(dto: MfaOffsetAccountOpeningActivityDetailsWrapperDto): SingleSource<out MfaOffsetAccountOpeningActivityDetailsWrapperDto> {
        // Only the top-level data is checked, so fields nested inside it may still be null
        // downstream.
        return if (dto.data != null) {
            Single.just(dto)
        } else {
            Single.error(MacServiceThrowable("Data not found"))
        }
    }
}
