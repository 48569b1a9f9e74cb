/*
 * Generic envelope whose data field Gson fills, plus an Rx extension that unwraps that data.
 */
package com.valrevan.service.api.bos.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.exception.MacServiceThrowable
import io.reactivex.Single

open class BosResponseWrapperDto<T> : BosDto() {
    @SerializedName("data")
    var data: T? = null
        /**
         * Only deserialization sets data; Kotlin callers can only read it.
         */
        private set
}

/**
 * A non-null data is emitted as is; a null data becomes a MacServiceThrowable("Null data") error
 * instead.
 */
fun <T> Single<out BosResponseWrapperDto<T>>.toDataOrThrowable(): Single<T> = this.flatMap {
    val data = it.data
    if (data != null) Single.just(data)
    else Single.error(MacServiceThrowable("Null data"))
}
