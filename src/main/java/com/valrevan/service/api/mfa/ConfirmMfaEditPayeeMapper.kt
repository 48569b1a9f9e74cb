/*
 * Pulls the payee out of an update confirmation wrapper as a Single.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaBbPayeeUpdateWrapper
import com.valrevan.service.api.payee.model.BbPayeeDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ConfirmMfaEditPayeeMapper: (MfaBbPayeeUpdateWrapper) -> SingleSource<out BbPayeeDto> {

  override fun invoke(dto: MfaBbPayeeUpdateWrapper): SingleSource<out BbPayeeDto> {
    // Emits data.request rather than any response, failing with "Data not found" when data or
    // request is null.
    return (dto.data?.request
        ?.let { Single.just(it) }
        ?: Single.error(MacServiceThrowable("Data not found")))
  }

}
