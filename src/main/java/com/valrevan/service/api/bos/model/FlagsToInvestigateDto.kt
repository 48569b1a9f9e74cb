/*
 * Wraps one nullable flagDetail string, left null when the key is absent.
 */
package com.valrevan.service.api.bos.model

import com.google.gson.annotations.SerializedName

data class FlagsToInvestigateDto(
    @SerializedName("flagDetail")
    val flagDetail: String? = null
)
