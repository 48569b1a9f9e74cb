/*
 * Unwraps a file-payment confirmation into a Single of its data object, or into a
 * MacServiceThrowable "Data not found" error.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaBbFilePaymentDto
import com.valrevan.service.api.mfa.model.payment.MfaBbFilePaymentWrapper
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ConfirmMfaBbFilePaymentMapper: (MfaBbFilePaymentWrapper) -> SingleSource<out MfaBbFilePaymentDto> {

  override fun invoke(dto: MfaBbFilePaymentWrapper): SingleSource<out MfaBbFilePaymentDto> {
    // The nested response.data must be non-null for success, yet the outer data object is what the
    // Single carries.
    return (dto.data?.takeIf { it.response?.data != null }
        ?.let { Single.just(it) }
        ?: Single.error(MacServiceThrowable("Data not found")))
  }
}
