/*
 * Rx extension that unwraps the envelope's data and turns a null payload into an error.
 */
@file:JvmName("TDResponseDtoWrapperKt")

package com.valrevan.service.api.termdeposit.model

import com.valrevan.service.api.exception.MacServiceThrowable
import io.reactivex.Single

fun <T> Single<out TDResponseDtoWrapper<T>>.toDataOrThrowable(): Single<T> =
        flatMap {
            // Null data emits MacServiceThrowable("Null data") instead of passing null downstream.
            it.data?.let { data ->
                Single.just(data)
            } ?: Single.error(MacServiceThrowable("Null data"))
        }
