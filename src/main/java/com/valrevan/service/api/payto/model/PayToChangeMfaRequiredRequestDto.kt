/*
 * Request body pairing a mandate id with a pending action id, both serialized under snake_case
 * keys.
 */
package com.valrevan.service.api.payto.model

import com.google.gson.annotations.SerializedName

data class PayToChangeMfaRequiredRequestDto(
        @SerializedName("mandate_id")
        val id: String,
        @SerializedName("pending_action_id")
        val pendingActionId: String
)
