/*
 * Adds a nullable new PIN and card id to the fields inherited from MfaChallengeRequiredDto; cardId
 * is serialized under the JSON key accountId.
 */
package com.valrevan.service.api.card.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.mfa.model.MfaChallengeRequiredDto

class PinDto(
        @SerializedName("newPin")
        val newPin: String? = null,
        @SerializedName("accountId")
        val cardId: String? = null)
    : MfaChallengeRequiredDto()
