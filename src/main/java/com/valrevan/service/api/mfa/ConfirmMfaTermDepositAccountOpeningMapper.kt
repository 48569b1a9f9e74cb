/*
 * Validates a term deposit account opening MFA wrapper and re-emits the wrapper itself as a
 * Single, not any value nested inside it.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaTermDepositAccountOpeningActivityDetailsWrapperDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ConfirmMfaTermDepositAccountOpeningMapper :
    (MfaTermDepositAccountOpeningActivityDetailsWrapperDto) -> SingleSource<out MfaTermDepositAccountOpeningActivityDetailsWrapperDto> {
    override fun invoke(dto: MfaTermDepositAccountOpeningActivityDetailsWrapperDto): SingleSource<out MfaTermDepositAccountOpeningActivityDetailsWrapperDto> {
        // Only data is required; a null data gives the "Data not found" error, and nested nulls
        // pass through.
        return if (dto.data != null) {
            Single.just(dto)
        } else {
            Single.error(MacServiceThrowable("Data not found"))
        }
    }
}
