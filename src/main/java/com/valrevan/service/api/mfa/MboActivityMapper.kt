/*
 * Wraps any channel response's data in a Single result whose status comes from the function given
 * at construction, and attaches the response's error list. Absent data yields a not-found error.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.model.ChannelResponseWrapperDto

import io.reactivex.Single
import io.reactivex.SingleSource

internal class MboActivityMapper(private val getStatus: (Any) -> Status) :
        Function1<ChannelResponseWrapperDto<*>, SingleSource<out MfaDetailsResult<Any>>> {

    override fun invoke(responseWrapper: ChannelResponseWrapperDto<*>): SingleSource<MfaDetailsResult<Any>> =
            responseWrapper.data?.let {
                // getStatus is called only inside let, so it never receives a null data.
                Single.just(MfaDetailsResult<Any>(getStatus(it), it, responseWrapper.errorList))
            } ?: Single.error(MacServiceThrowable("Data not found"))
}
