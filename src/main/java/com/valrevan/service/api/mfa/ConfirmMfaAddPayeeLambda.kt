/*
 * Extracts the BbPayeeDto request from a payee-update activity wrapper and emits it as a Single.
 * It returns a "Data not found" error when the request is absent.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaBbPayeeUpdateWrapper
import com.valrevan.service.api.payee.model.BbPayeeDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ConfirmMfaAddPayeeLambda :
    Function1<MfaBbPayeeUpdateWrapper, SingleSource<out BbPayeeDto>> {
    override fun invoke(dto: MfaBbPayeeUpdateWrapper): SingleSource<out BbPayeeDto> {
        (dto.data as MfaBbPayeeUpdateWrapper.MfaBbPayeeUpdateDto?)?.request?.let {
            return Single.just(it)
        }
        return Single.error(MacServiceThrowable("Data not found"))
    }
}
