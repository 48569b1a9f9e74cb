/*
 * Maps a payee-update wrapper to a Single emitting a result of the data's status, the request
 * itself and the wrapper's error list. A missing data or request fails the Single with a not-found
 * throwable.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaBbPayeeUpdateWrapper
import com.valrevan.service.api.payee.model.BbPayeeDto

import io.reactivex.Single
import io.reactivex.SingleSource

internal object AddPayeeDetailsMapper : Function1<MfaBbPayeeUpdateWrapper, SingleSource<out MfaDetailsResult<BbPayeeDto>>> {
    override fun invoke(dto: MfaBbPayeeUpdateWrapper): SingleSource<out MfaDetailsResult<BbPayeeDto>> {
        val status = dto.data?.status.toStatusEnum()
        return dto.data?.request?.run {
            // Inside run, this is the request, so the payee request rather than the wrapper
            // becomes the payload.
            Single.just<MfaDetailsResult<BbPayeeDto>>(MfaDetailsResult(status, this, dto.errorList))
        } ?: Single.error<MfaDetailsResult<BbPayeeDto>>(MacServiceThrowable("Data not found"))
    }
}
