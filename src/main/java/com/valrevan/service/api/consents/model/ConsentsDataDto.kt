/*
 * Top-level consents response with a data block and an errors list, either of which may be null.
 */
package com.valrevan.service.api.consents.model

import com.google.gson.annotations.SerializedName

data class ConsentsDataDto(
    @SerializedName("data") val data: ConsentListDto?,
    @SerializedName("errors") val errors: List<ConsentErrorDto>?,
)
