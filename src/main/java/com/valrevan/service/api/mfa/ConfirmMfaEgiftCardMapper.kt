/*
 * Unwraps a confirmed eGift card MFA result into a Single of its nested response, failing with
 * "Data not found" when any level is null.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.marketplace.model.PurchaseRequestDto
import com.valrevan.service.api.mfa.model.payment.MfaEgiftCardActivityConfirmedWrapperDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ConfirmMfaEgiftCardMapper :
    (MfaEgiftCardActivityConfirmedWrapperDto) -> SingleSource<out PurchaseRequestDto> {
    override fun invoke(dto: MfaEgiftCardActivityConfirmedWrapperDto): SingleSource<out PurchaseRequestDto> {
        // Null data and null response both reach the same error.
        return dto.data?.response?.let { Single.just(it) } ?: Single.error(MacServiceThrowable("Data not found"))
    }
}
