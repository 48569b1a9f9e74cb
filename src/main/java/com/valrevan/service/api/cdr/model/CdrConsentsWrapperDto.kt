/*
 * Pairs a consent list with its metadata; both are mutable and may be null.
 */
package com.valrevan.service.api.cdr.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CdrConsentsWrapperDto(
    @SerializedName("data")
    var data: List<CdrConsentDto>? = null,
    @SerializedName("meta")
    var meta: CdrMetadata? = null
) : Serializable
