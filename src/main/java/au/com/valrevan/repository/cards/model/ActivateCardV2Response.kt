package au.com.valrevan.repository.cards.model

import app.payment2.equalsIgnoreCaseOrNull

/**
 * Data class holding information if card has successfully activated
 */
data class ActivateCardV2Response(
    val cardActivationStatus: String
) {
    /**
     * Case-insensitive match against "Active"; the `== true` turns a null result into false.
     */
    fun isActivationSuccessful() = (cardActivationStatus equalsIgnoreCaseOrNull ACTIVE_STATUS) == true
}

/**
 * Status reported for a successfully activated card
 */
private const val ACTIVE_STATUS = "Active"
