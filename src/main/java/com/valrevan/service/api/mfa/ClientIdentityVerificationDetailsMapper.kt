/*
 * Maps a client identity verification wrapper to a Single emitting the wrapper's data with a
 * status taken from the wrapper itself. When the data is null, the Single fails instead.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.clientidentityverification.MfaClientIdentityVerificationDetailsDto
import com.valrevan.service.api.mfa.model.clientidentityverification.MfaClientIdentityVerificationWrapperDto

import io.reactivex.Single
import io.reactivex.SingleSource

internal object ClientIdentityVerificationDetailsMapper : Function1<MfaClientIdentityVerificationWrapperDto, SingleSource<out MfaDetailsResult<MfaClientIdentityVerificationDetailsDto>>> {
    override fun invoke(dto: MfaClientIdentityVerificationWrapperDto): SingleSource<MfaDetailsResult<MfaClientIdentityVerificationDetailsDto>> {
        // The status is read from the wrapper rather than from its data, unlike the payment-style
        // mappers here.
        val status = dto.status.toStatusEnum()
        return dto.data?.run {
            Single.just(MfaDetailsResult(status, this))
        } ?: Single.error(MacServiceThrowable("Data not found"))
    }
}
