/*
 * Lock and inactive states, kept separately for credit and debit cards.
 */
package au.com.valrevan.repository.accounts.model

enum class CardStatus {
    CREDIT_CARD_LOCKED,
    CREDIT_CARD_INACTIVE,
    DEBIT_CARD_LOCKED,
    DEBIT_CARD_INACTIVE
}
