/*
 * Maps a pension wrapper to a Single emitting its data together with that data's converted status,
 * or to a failing Single when the data is absent.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoPensionDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoPensionWrapperDto

import io.reactivex.Single
import io.reactivex.SingleSource

internal object AoPensionDetailsMapper : Function1<MfaAoPensionWrapperDto, SingleSource<out MfaDetailsResult<MfaAoPensionDto>>> {
    override fun invoke(wrapperDto: MfaAoPensionWrapperDto): SingleSource<MfaDetailsResult<MfaAoPensionDto>> {

        // Both branches return from invoke directly, so the value of the elvis expression itself
        // is never used.
        wrapperDto.data?.run {
            return Single.just(MfaDetailsResult<MfaAoPensionDto>(status.toStatusEnum(), this))
        } ?: run {
            return Single.error(MacServiceThrowable("Data not found"))
        }
    }
}
