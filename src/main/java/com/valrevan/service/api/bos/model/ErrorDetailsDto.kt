/*
 * Carries one error entry parsed by Gson, with five nullable string fields.
 */
package com.valrevan.service.api.bos.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Keep stops code shrinking from removing this class, and Serializable lets instances go through
 * Java serialization.
 */
@Keep
data class ErrorDetailsDto(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("issue")
    val issue: String? = null,
    @SerializedName("field")
    val field: String? = null,
    @SerializedName("location")
    val location: String? = null,
    @SerializedName("value")
    val value: String? = null
) : Serializable
