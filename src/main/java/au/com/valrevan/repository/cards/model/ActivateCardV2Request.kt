/*
 * Holds the CVV and resource id needed to activate a card.
 */
package au.com.valrevan.repository.cards.model

import java.io.Serializable

data class ActivateCardV2Request(val cvv: String, val resourceId: String, val activityId: String? = null) :
    Serializable
