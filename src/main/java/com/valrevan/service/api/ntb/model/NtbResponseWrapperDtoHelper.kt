/*
 * Unwraps a response's payload, failing the Single with MacServiceThrowable when data is null.
 */
package com.valrevan.service.api.ntb.model

import com.valrevan.service.api.exception.MacServiceThrowable
import io.reactivex.Single

fun <T> Single<out NtbResponseWrapperDto<T>>.toDataOrThrowable(): Single<T> = flatMap {
    // case: unexpected null
    if (it.data == null) Single.error(MacServiceThrowable("Null data"))
    else Single.just(it.data)
}
