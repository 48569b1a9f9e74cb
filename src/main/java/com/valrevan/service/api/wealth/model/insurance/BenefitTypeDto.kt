/*
 * Pairs a benefit type code with its readable description, both as nullable strings.
 */
package com.valrevan.service.api.wealth.model.insurance

import com.google.gson.annotations.SerializedName

data class BenefitTypeDto(
        @SerializedName("code") val code: String? = null,
        @SerializedName("description") val description: String? = null
)
