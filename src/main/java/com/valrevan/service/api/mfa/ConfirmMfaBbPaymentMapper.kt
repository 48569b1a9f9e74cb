/*
 * Unwraps a single-payment confirmation into a Single of its data object, or into a
 * MacServiceThrowable "Data not found" error.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaBbSinglePaymentDto
import com.valrevan.service.api.mfa.model.payment.MfaBbSinglePaymentWrapper
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ConfirmMfaBbPaymentMapper: (MfaBbSinglePaymentWrapper) -> SingleSource<out MfaBbSinglePaymentDto> {
  override fun invoke(dto: MfaBbSinglePaymentWrapper): SingleSource<out MfaBbSinglePaymentDto> {
    // For example, if data is present but its response is null, takeIf returns null, so the elvis
    // branch emits the "Data not found" error.
    return (dto.data?.takeIf { it.response?.data != null }
        ?.let { Single.just(it) }
        ?: Single.error(MacServiceThrowable("Data not found")))
  }
}
