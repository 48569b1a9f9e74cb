/*
 * Converts a super-rollover wrapper into a Single that emits its data paired with the converted
 * status. When the wrapper carries no data, the Single fails with a not-found service throwable.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoSuperRolloverDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoSuperRolloverWrapperDto

import io.reactivex.Single
import io.reactivex.SingleSource

internal object AoSuperRolloverDetailsMapper :
        Function1<MfaAoSuperRolloverWrapperDto,
                SingleSource<out MfaDetailsResult<MfaAoSuperRolloverDto>>> {
    override fun invoke(wrapperDto: MfaAoSuperRolloverWrapperDto):
            SingleSource<MfaDetailsResult<MfaAoSuperRolloverDto>> {
        wrapperDto.data?.run {
            // Inside run, both status and this refer to the data object, not to the wrapper.
            return Single.just(MfaDetailsResult<MfaAoSuperRolloverDto>(status.toStatusEnum(), this))
        } ?: run {
            return Single.error(MacServiceThrowable("Data not found"))
        }
    }
}
