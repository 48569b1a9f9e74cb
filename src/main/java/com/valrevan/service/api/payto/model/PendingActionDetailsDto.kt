/*
 * Wraps an action's amendment payload, which is null when the JSON has none.
 */
package com.valrevan.service.api.payto.model

import com.google.gson.annotations.SerializedName

data class PendingActionDetailsDto(
    @SerializedName("amendment") val amendment: PendingActionAmendmentDto?
)
