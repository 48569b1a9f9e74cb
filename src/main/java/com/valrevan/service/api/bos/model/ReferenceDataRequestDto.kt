/*
 * Wraps the reference list entries under the single JSON key reference_data, which is null when
 * absent.
 */
package com.valrevan.service.api.bos.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReferenceDataRequestDto(
    @SerializedName("reference_data")
    val referenceData: List<ReferenceDataPayLoadDto>? = null,
) : Serializable
