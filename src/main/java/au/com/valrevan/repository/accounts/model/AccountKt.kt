/*
 * Extension helpers that map cards and accounts to status enums and classify accounts by type.
 * Both status functions check conditions in a fixed priority order and return the first match.
 * Where that order differs between them, the result differs too. Card.getCardStatus yields null
 * when nothing applies. Account?.getCardStatus always yields a CardOverallStatus and falls back to
 * NO_CARD.
 */
@file:JvmName("AccountKt")

package au.com.valrevan.repository.accounts.model

import au.com.valrevan.repository.cards.model.Card
import au.com.valrevan.repository.cards.model.isInactive
import au.com.valrevan.utils.DateUtils2.toTitleCase

/**
 * Locked wins over inactive. For example, a locked, inactive credit card gives CREDIT_CARD_LOCKED.
 */
fun Card.getCardStatus(accountType: AccountType): CardStatus? {
    return when {
        accountType == AccountType.CREDIT_CARD -> {
            when {
                Card.CONDITION_LOCKED_II(this) -> CardStatus.CREDIT_CARD_LOCKED
                // Only the credit card branch honours the activation override. The debit branch
                // below reports inactive regardless.
                isInactive && !Card.isOverrideActivationStatus(this) -> CardStatus.CREDIT_CARD_INACTIVE
                else -> null
            }
        }
        else -> {
            when {
                Card.CONDITION_LOCKED_II(this) -> CardStatus.DEBIT_CARD_LOCKED
                isInactive -> CardStatus.DEBIT_CARD_INACTIVE
                else -> null
            }
        }
    }
}
fun Product?.print(): String? =
    this?.productName.toTitleCase()

/**
 * True only when the account is neither an offset transaction account nor typed OFFSET or
 * MORTGAGE.
 */
fun Account.isNotHomeLoanOrOffset() =
        !this.isOffsetTransactionAccount() && this.accountTypeEnum != AccountType.OFFSET
                && this.accountTypeEnum != AccountType.MORTGAGE

fun Account.isSAPHomeLoanOrSAPOffsetHomeLoan() =
    this.accountTypeEnum == AccountType.MORTGAGE && isFromSap

/**
 * Unlike the Card variant, expiry is checked first. An expired card that is also locked reports
 * EXPIRED_CARD.
 */
fun Account?.getCardStatus() : CardOverallStatus {
    if (this == null) {
        return CardOverallStatus.NO_CARD
    }

    // Copied to a local so the null check below smart-casts for the later branches.
    val cardLocal = card
    when {
        cardLocal == null -> {
            return CardOverallStatus.NO_CARD
        }
        cardLocal.isCardExpired -> {
            return CardOverallStatus.EXPIRED_CARD
        }

        Card.CONDITION_LOCKED_II(cardLocal) -> {
            return CardOverallStatus.LOCKED_CARD
        }
        cardLocal.isInactive && !Card.isOverrideActivationStatus(cardLocal) -> {
            return CardOverallStatus.INACTIVE_CARD
        }

        Card.CONDITION_ACTIVE(cardLocal) -> {
            return CardOverallStatus.ACTIVE_AND_UNLOCKED_CARD
        }
        else -> {
            return CardOverallStatus.NO_CARD
        }
    }
}
