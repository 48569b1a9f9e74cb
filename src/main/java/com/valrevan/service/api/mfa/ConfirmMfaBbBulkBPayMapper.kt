/*
 * Unwraps a bulk BPay confirmation into a Single of its data object, or into a MacServiceThrowable
 * "Data not found" error.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkBPayDto
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkBPayWrapper
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ConfirmMfaBbBulkBPayMapper: (MfaBbBulkBPayWrapper) -> SingleSource<out MfaBbBulkBPayDto> {
  override fun invoke(dto: MfaBbBulkBPayWrapper): SingleSource<out MfaBbBulkBPayDto> {
    // The call fails if data, its response or response.data is null; the nested check only decides
    // success, and the outer data object is what gets emitted.
    return (dto.data?.takeIf { it.response?.data != null }
        ?.let { Single.just(it) }
        ?: Single.error(MacServiceThrowable("Data not found")))
  }

}
