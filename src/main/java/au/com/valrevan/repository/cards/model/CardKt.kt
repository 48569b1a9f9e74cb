@file:JvmName("CardKt")

package au.com.valrevan.repository.cards.model


/**
 * Extension returning true if a card is inactive
 */
val Card.isInactive: Boolean
    get() = cardActivationStatus == 1

/**
 * True only for ids starting with "CRD", ignoring case; a null id gives false.
 */
fun Card.isCredit(): Boolean {
    return id?.startsWith("CRD", true) == true
}
