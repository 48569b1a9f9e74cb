package com.valrevan.service.api.consents.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Holds a consent error's code, title and detail, each nullable and null by default, and is
 * Serializable.
 */
data class ConsentErrorDto(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("detail")
    val detail: String? = null,
) : Serializable
