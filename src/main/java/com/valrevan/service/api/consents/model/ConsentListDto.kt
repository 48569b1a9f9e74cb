/*
 * Wraps the consent list found under the JSON key consents.
 */
package com.valrevan.service.api.consents.model

import com.google.gson.annotations.SerializedName

data class ConsentListDto(
    @SerializedName(value = "consents") val consents: List<ConsentDto>?,
)
