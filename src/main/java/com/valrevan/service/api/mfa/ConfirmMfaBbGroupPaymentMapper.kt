/*
 * Unwraps a group-payment confirmation into a Single of its data object, or into a
 * MacServiceThrowable "Data not found" error.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaBbGroupPaymentDto
import com.valrevan.service.api.mfa.model.payment.MfaBbGroupPaymentWrapper
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ConfirmMfaBbGroupPaymentMapper : (MfaBbGroupPaymentWrapper) -> SingleSource<out MfaBbGroupPaymentDto> {

  override fun invoke(dto: MfaBbGroupPaymentWrapper): SingleSource<out MfaBbGroupPaymentDto> {
    // takeIf succeeds only when response.data exists; a null anywhere in data, response or
    // response.data falls through to the error branch.
    return (dto.data?.takeIf { it.response?.data != null }
        ?.let { Single.just(it) }
        ?: Single.error(MacServiceThrowable("Data not found")))
  }

}
