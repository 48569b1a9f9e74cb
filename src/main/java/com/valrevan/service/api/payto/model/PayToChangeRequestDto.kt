/*
 * Request body carrying only a mandate id, sent as "mandate_id".
 */
package com.valrevan.service.api.payto.model

import com.google.gson.annotations.SerializedName

data class PayToChangeRequestDto(
        @SerializedName("mandate_id")
        val id: String
)
