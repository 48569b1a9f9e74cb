/*
 * Holds an error code, reason and retry flag read by Gson; each is null when its key is absent.
 */
package com.valrevan.service.api.payto.model

import com.google.gson.annotations.SerializedName

data class TransitionErrorDto(
    @SerializedName("code")
    val code: String?,
    @SerializedName("reason")
    val reason: String?,
    @SerializedName("retryable")
    val retryable: Boolean?
)
