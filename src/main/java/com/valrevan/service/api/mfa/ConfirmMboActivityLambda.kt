/*
 * Turns a channel response into a Single of its payload when that payload is
 * MfaActivityDetailsWithResponseDto. Otherwise it returns a "Data not found" error.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.MfaActivityDetailsWithResponseDto
import com.valrevan.service.api.model.ChannelResponseWrapperDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ConfirmMboActivityLambda : Function1<ChannelResponseWrapperDto<*>, SingleSource<*>> {
    override fun invoke(responseWrapper: ChannelResponseWrapperDto<*>): SingleSource<*> {
        (responseWrapper.data as MfaActivityDetailsWithResponseDto<*, *>?)?.let {
            return Single.just(it)
        }
        // The explicit Any type argument is needed because the star-projected return type gives
        // the compiler nothing to infer.
        return Single.error<Any>(MacServiceThrowable("Data not found"))
    }
}
