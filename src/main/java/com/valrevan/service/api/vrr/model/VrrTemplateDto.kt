/*
 * Carries one optional outcome object, read from the JSON key outcome.
 */
package com.valrevan.service.api.vrr.model

import com.google.gson.annotations.SerializedName

data class VrrTemplateDto(
    @SerializedName("outcome")
    val outcome: VrrTemplateOutcomeDto? = null
)
