/*
 * Extracts the close-account result from its confirmation wrapper. The result is response.data,
 * emitted as a Single, or a "Data not found" error.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.account.model.CloseAccountResponseData
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.account.MfaCloseAccountConfirmWrapperDto
import com.valrevan.service.api.mfa.model.account.MfaCloseAccountResponseDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ConfirmCloseAccountLambda : Function1<MfaCloseAccountConfirmWrapperDto, SingleSource<out CloseAccountResponseData>> {
    override fun invoke(dto: MfaCloseAccountConfirmWrapperDto): SingleSource<out CloseAccountResponseData> {
        (dto.data as MfaCloseAccountResponseDto?)?.response?.data?.let {
            return Single.just(it)
        }
        return Single.error(MacServiceThrowable("Data not found"))
    }
}
