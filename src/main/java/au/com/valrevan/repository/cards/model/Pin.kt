/*
 * Holds a new PIN, which is null until it is set.
 */
package au.com.valrevan.repository.cards.model

data class Pin(var newPin: String? = null)
