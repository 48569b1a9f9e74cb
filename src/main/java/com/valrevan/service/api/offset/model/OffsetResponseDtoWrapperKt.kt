/*
 * RxJava extension that unwraps a response envelope's payload from a Single.
 */
@file:JvmName("OffsetResponseDtoWrapperKt")

package com.valrevan.service.api.offset.model

import com.valrevan.service.api.exception.MacServiceThrowable

import io.reactivex.Single

fun <T : Any> Single<out OffsetResponseDtoWrapper<T>?>.toDataOrThrowable(): Single<T> {
    return flatMap {
        // A null envelope and a null data field both end in MacServiceThrowable("Null data").
        it?.data?.let { data ->
            Single.just(data)
        } ?: Single.error(MacServiceThrowable("Null data"))
    }
}
