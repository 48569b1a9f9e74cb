/*
 * Checks an activity-details channel response for the retryable-error status. If that status is
 * absent, the response is returned unchanged. If it is present, ErrorRetryableThrowable is thrown.
 * For a MfaBbPaymentBaseDto payload, the throwable also carries its error codes and activity type.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.ErrorRetryableThrowable
import com.valrevan.service.api.mfa.model.MfaActivityDetailsDto
import com.valrevan.service.api.mfa.model.payment.MfaBbPaymentBaseDto
import com.valrevan.service.api.model.ChannelResponseWrapperDto
import timber.log.Timber

internal object CheckStatusLambda : Function1<ChannelResponseWrapperDto<*>, ChannelResponseWrapperDto<*>> {
    override fun invoke(dto: ChannelResponseWrapperDto<*>): ChannelResponseWrapperDto<*> {
        var hasErrorRetryable = false
        // A payload of another type makes the cast throw; this is only logged. A null payload or
        // null status compares unequal, so the flag stays false.
        try {
            val data = dto.data as MfaActivityDetailsDto<*>?
            hasErrorRetryable = "ERROR_RETRYABLE" == data?.status
        } catch (e: Exception) {
            Timber.e(e)
            Timber.e(MfaServiceImpl.UnexpectedClassCastException())
        }
        if (dto.data is MfaBbPaymentBaseDto<*, *> && hasErrorRetryable) {
            // This is null if response or errorsList is null, and entries with a null code are
            // skipped.
            val errorCodeList = (dto.data as MfaBbPaymentBaseDto<*, *>)
                    .response
                    ?.errorsList
                    ?.mapNotNull { it.code }
                    ?.toCollection(java.util.ArrayList<String>())
            val activityType = (dto.data as MfaBbPaymentBaseDto<*, *>).activityType
            throw ErrorRetryableThrowable(errorCodeList, activityType)
        } else if (hasErrorRetryable) {
            // Any non-payment payload with the retryable status ends here, with no codes attached.
            throw ErrorRetryableThrowable(null)
        }
        return dto
    }
}
