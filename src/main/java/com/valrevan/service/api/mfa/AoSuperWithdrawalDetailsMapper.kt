/*
 * Converts a super-withdrawal wrapper into a Single emitting a result built from its data and that
 * data's status, or into a failing Single when the data is null.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoSuperWithdrawalDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoSuperWithdrawalWrapperDto

import io.reactivex.Single
import io.reactivex.SingleSource

internal object AoSuperWithdrawalDetailsMapper :
        Function1<MfaAoSuperWithdrawalWrapperDto,
                SingleSource<out MfaDetailsResult<MfaAoSuperWithdrawalDto>>> {
    override fun invoke(wrapperDto: MfaAoSuperWithdrawalWrapperDto):
            SingleSource<MfaDetailsResult<MfaAoSuperWithdrawalDto>> =
            wrapperDto.data?.run {
                // No error list is passed here, so the result gets only the status and the data.
                Single.just(MfaDetailsResult<MfaAoSuperWithdrawalDto>(status.toStatusEnum(), this))
            } ?: Single.error(MacServiceThrowable("Data not found"))
}
