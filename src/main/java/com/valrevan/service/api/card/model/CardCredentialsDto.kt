/*
 * Holds the card number, name, CVV and expiry date as nullable strings, plus the activity id and
 * challenge flag that implement MfaChallengeRequired; challengeRequired defaults to false when the
 * constructor omits it.
 */
package com.valrevan.service.api.card.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.mfa.model.MfaChallengeRequired

data class CardCredentialsDto(
    override @SerializedName("activity_id") val activityId: String? = null,
    override @SerializedName("challenge_required") val challengeRequired: Boolean? = false,
    @SerializedName("card_number") val cardNumber: String? = null,
    @SerializedName("card_name") val cardName: String? = null,
    @SerializedName("cvv") val cvv: String? = null,
    @SerializedName("expiry_date") val expiryDate: String? = null
) : MfaChallengeRequired
