/*
 * Wraps the data of a partial-rollover wrapper in a Single result, with the data's own status
 * passed through toStatusEnum. It is written as one expression body, and no error list is passed
 * to the result.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoPensionPartialRolloverDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoPensionPartialRolloverWrapperDto

import io.reactivex.Single
import io.reactivex.SingleSource

internal object AoPensionPartialRolloverDetailsMapper :
        Function1<MfaAoPensionPartialRolloverWrapperDto,
                SingleSource<out MfaDetailsResult<MfaAoPensionPartialRolloverDto>>> {
    override fun invoke(wrapperDto: MfaAoPensionPartialRolloverWrapperDto):
            SingleSource<MfaDetailsResult<MfaAoPensionPartialRolloverDto>> =
            wrapperDto.data?.run {
                Single.just(MfaDetailsResult<MfaAoPensionPartialRolloverDto>(status.toStatusEnum(), this))
            } ?: Single.error(MacServiceThrowable("Data not found"))
}
