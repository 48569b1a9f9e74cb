/*
 * Holds the list read from the "reference_data" JSON key, which defaults to null when no value is
 * given.
 */
package com.valrevan.service.api.bos.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReferenceDataResponseDto(
        @SerializedName("reference_data")
        val referenceDataList: List<ReferenceDataDto>? = null
) : Serializable
