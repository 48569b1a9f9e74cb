/*
 * Generic envelope whose payload sits under the JSON key data.
 */
package com.valrevan.service.api.termdeposit.model

import com.google.gson.annotations.SerializedName

open class TDResponseDtoWrapper<T>(
        @SerializedName("data") val data: T? = null
)
