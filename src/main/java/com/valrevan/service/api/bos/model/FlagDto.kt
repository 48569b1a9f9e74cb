/*
 * Holds a flag's code and colour; the JSON key colour fills color.
 */
package com.valrevan.service.api.bos.model

import com.google.gson.annotations.SerializedName

data class FlagDto(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("colour")
    val color: String? = null,
)
