/*
 * Holds an optional card number for activating a card.
 */
package au.com.valrevan.repository.cards.model

data class Activate(
    var cardNumber: String? = null
)
