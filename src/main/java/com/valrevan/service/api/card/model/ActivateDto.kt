/*
 * Activation result holding a card number and id, built on MfaChallengeRequiredDto; the JSON key
 * accountId fills cardId.
 */
package com.valrevan.service.api.card.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.mfa.model.MfaChallengeRequiredDto

class ActivateDto(
    @SerializedName("cardNumber")
    val cardNumber: String? = null,
    @SerializedName("accountId")
    val cardId: String? = null
) : MfaChallengeRequiredDto()
