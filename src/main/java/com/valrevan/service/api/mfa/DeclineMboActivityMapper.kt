/*
 * Turns a channel response wrapper holding activity details into a Single that emits those
 * details, or errors when the wrapper's data is null.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.MfaActivityDetailsWithResponseDto
import com.valrevan.service.api.model.ChannelResponseWrapperDto
import io.reactivex.Single

internal object DeclineMboActivityMapper :
    (ChannelResponseWrapperDto<MfaActivityDetailsWithResponseDto<*, *>>) -> Single<MfaActivityDetailsWithResponseDto<*, *>> {
    /**
     * The star-projected generics accept details of any type pair; only the presence of data is
     * checked, never its contents.
     */
    override fun invoke(
        responseWrapper: ChannelResponseWrapperDto<MfaActivityDetailsWithResponseDto<*, *>>
    ): Single<MfaActivityDetailsWithResponseDto<*, *>> =
        responseWrapper.data?.let { Single.just(it) }
            ?: Single.error(MacServiceThrowable("Data not found"))
}
