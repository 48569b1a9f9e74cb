/*
 * Describes one token by its status and reference id; either stays null when the JSON lacks it.
 */
package com.valrevan.service.api.card.model

import com.google.gson.annotations.SerializedName

class CardTokenDto {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("tokenRefId")
    var tokenRefId: String? = null
}
