/*
 * Checks a confirmed-activity channel response for the retryable-error status. If that status is
 * absent, the same response is returned. If it is present, ErrorRetryableThrowable is thrown. When
 * the payload is also a MfaBbPaymentBaseDto, the throwable carries that payload's error codes and
 * activity type.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.ErrorRetryableThrowable
import com.valrevan.service.api.mfa.model.MfaActivityConfirmedDto
import com.valrevan.service.api.mfa.model.payment.MfaBbPaymentBaseDto
import com.valrevan.service.api.model.ChannelResponseWrapperDto
import timber.log.Timber

internal object CheckStatusConfirmLambda : Function1<ChannelResponseWrapperDto<*>, ChannelResponseWrapperDto<*>> {
    override fun invoke(dto: ChannelResponseWrapperDto<*>): ChannelResponseWrapperDto<*> {
        var hasErrorRetryable = false
        // If the payload is not a MfaActivityConfirmedDto, the cast throws and the error is
        // logged. The flag then stays false, so the response passes through.
        try {
            val data = dto.data as MfaActivityConfirmedDto<*>?
            hasErrorRetryable = "ERROR_RETRYABLE" == data?.status
        } catch (e: Exception) {
            Timber.e(e)
            Timber.e(MfaServiceImpl.UnexpectedClassCastException())
        }
        if (dto.data is MfaBbPaymentBaseDto<*, *> && hasErrorRetryable) {
            // This is null when response or errorsList is null. Null codes are dropped, so codes
            // ["A", null] become ["A"].
            val errorCodeList = (dto.data as MfaBbPaymentBaseDto<*, *>)
                    .response
                    ?.errorsList
                    ?.mapNotNull { it.code }
                    ?.toCollection(java.util.ArrayList<String>())
            val activityType = (dto.data as MfaBbPaymentBaseDto<*, *>).activityType
            throw ErrorRetryableThrowable(errorCodeList, activityType)
        } else if (hasErrorRetryable) {
            // A retryable status on any other payload type throws without error codes or activity
            // type.
            throw ErrorRetryableThrowable(null)
        }
        return dto
    }
}
