/*
 * Maps a payee-update MFA wrapper to a Single holding the payee update request with its status and
 * errors, or to an error Single when that request is absent.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaBbPayeeUpdateWrapper
import com.valrevan.service.api.payee.model.BbPayeeDto
import io.reactivex.Single

internal class MfaEditPayeeDetailsMapper: (MfaBbPayeeUpdateWrapper) -> Single<MfaDetailsResult<BbPayeeDto>> {
    override fun invoke(dto: MfaBbPayeeUpdateWrapper): Single<MfaDetailsResult<BbPayeeDto>> {
        val status = (dto.data as MfaBbPayeeUpdateWrapper.MfaBbPayeeUpdateDto?)?.status.toStatusEnum()
        val bbPayeeUpdateRequestDto = (dto.data as MfaBbPayeeUpdateWrapper.MfaBbPayeeUpdateDto?)?.request
        val errorList = dto.errorList

        // Only the request decides the branch; a null status or error list still produces a
        // successful result.
        return when(bbPayeeUpdateRequestDto){
            null -> Single.error(MacServiceThrowable("Data not found"))
            else -> Single.just(MfaDetailsResult(status, bbPayeeUpdateRequestDto, errorList))
        }
    }
}
