@file:JvmName("ChannelWrapperDtoHelperKt")

package com.valrevan.service.api.model

import com.valrevan.service.api.exception.MacServiceThrowable
import io.reactivex.Single

/**
 * Extracts a non-nullable response data item from the base wrapper.
 * If data is null value will be treated as via error.
 */
fun <T> Single<out ChannelResponseAndMetadataWrapperDto<T, *>>.toDataOrThrowable(): Single<T> {
    // flatMap runs only on success, so upstream errors pass through unchanged. Only a null data
    // field becomes MacServiceThrowable("Null data").
    return this.flatMap { response ->
        response.data?.let { data -> Single.just(data) }
            ?: Single.error<T>(MacServiceThrowable("Null data"))
    }
}
