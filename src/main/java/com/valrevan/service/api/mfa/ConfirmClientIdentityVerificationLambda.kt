/*
 * Unwraps a client identity verification response. The wrapper's data is emitted as a Single, or
 * the Single fails with MacServiceThrowable when data is null.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.clientidentityverification.MfaClientIdentityVerificationDetailsDto
import com.valrevan.service.api.mfa.model.clientidentityverification.MfaClientIdentityVerificationWrapperDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ConfirmClientIdentityVerificationLambda :
    Function1<MfaClientIdentityVerificationWrapperDto, SingleSource<out MfaClientIdentityVerificationDetailsDto>> {
    override fun invoke(dto: MfaClientIdentityVerificationWrapperDto): SingleSource<out MfaClientIdentityVerificationDetailsDto> {
        // When data is non-null, the method returns early, so only a missing payload reaches the
        // error below.
        dto.data?.let {
            return Single.just(it)
        }
        return Single.error(MacServiceThrowable("Data not found"))
    }
}
