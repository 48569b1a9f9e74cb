/*
 * Generic envelope whose nullable payload is read from the JSON key data.
 */
package com.valrevan.service.api.offset.model

import com.google.gson.annotations.SerializedName

open class OffsetResponseDtoWrapper<T : Any>(
    @SerializedName("data")
    val data: T? = null
)
