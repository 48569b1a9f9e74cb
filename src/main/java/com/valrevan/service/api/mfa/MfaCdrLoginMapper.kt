/*
 * Checks that an MFA CDR login wrapper has data whose request names an adrName, and then emits the
 * whole data, with status and error list, as an MfaDetailsResult. Any missing piece gives a "Data
 * not found" error.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.cdr.MfaCdrLoginActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.cdr.MfaCdrLoginDetailsDto
import com.valrevan.service.api.mfa.model.cdr.MfaCdrLoginDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object MfaCdrLoginMapper :
    Function1<MfaCdrLoginActivityDetailsWrapperDto, SingleSource<out MfaDetailsResult<MfaCdrLoginDetailsDto>>> {
    override fun invoke(dto: MfaCdrLoginActivityDetailsWrapperDto): SingleSource<out MfaDetailsResult<MfaCdrLoginDetailsDto>> {
        val requestData = dto.data
        val status = requestData?.status.toStatusEnum()

        // A request that is not an MfaCdrLoginDto throws ClassCastException here; only null passes
        // through the nullable cast.
        val ardName = (requestData?.request as MfaCdrLoginDto?)?.adrName
        val errorList = dto.errorList

        // The requestData check is implied by a non-null ardName, which can only come from present
        // data.
        return if (requestData != null && ardName != null) {
            Single.just(MfaDetailsResult(status, requestData, errorList))
        } else {
            Single.error(MacServiceThrowable("Data not found"))
        }
    }
}
