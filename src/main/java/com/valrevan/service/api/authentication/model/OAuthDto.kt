/*
 * Generic open wrapper for a value of type T under the JSON "data" key, and that value may be
 * null.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

open class OAuthDto<T>(
    @SerializedName("data") val data: T? = null
)
