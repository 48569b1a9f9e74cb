/*
 * Gson model of grace period status: a nullable flag plus start and end values kept as unparsed
 * strings.
 */
package com.valrevan.service.api.termdeposit.model

import com.google.gson.annotations.SerializedName

data class GracePeriodDetailsDto(
    @SerializedName("inGracePeriod") val inGracePeriod: Boolean? = null,
    @SerializedName("gracePeriodStart") val gracePeriodStart: String? = null,
    @SerializedName("gracePeriodEnd") val gracePeriodEnd: String? = null
)
