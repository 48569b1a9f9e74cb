/*
 * Maps fixed product id strings to product kinds. The ProductOffer predicates compare productId
 * case-insensitively, and isOneClickSupportedProduct accepts five of those ids but not the
 * business savings one. validateOffer checks that an OfferData holds the account data its product
 * needs. String.toAccountTypeAndHardCodedName turns an id into an AccountType and a display name.
 */
package au.com.valrevan.repository.offers.model

import au.com.valrevan.repository.accounts.model.AccountType
import java.util.Locale

private const val PRODUCT_NAME_CMA = "Cash Management Account"
private const val PRODUCT_NAME_OFFSET = "Offset Account"
private const val PRODUCT_NAME_BOS = "Business Savings Account"
private const val PRODUCT_NAME_SAVINGS = "Savings Account"
private const val PRODUCT_NAME_TRANSACTION = "Transaction Account"
private const val PRODUCT_NAME_TERM_DEPOSIT = "Term Deposit"
private const val PRODUCT_NAME_DEFAULT = "Account"

fun ProductOffer.isCashProduct(): Boolean =
    productId.equals("CM001MBLCMA001", ignoreCase = true)

fun ProductOffer.isOffsetProduct(): Boolean =
    productId.equals("OF001MBLOFF001", ignoreCase = true)

fun ProductOffer.isBosTransactionProduct(): Boolean =
    productId.equals("BS001MBLBSA001", ignoreCase = true)

fun ProductOffer.isSavingsProduct(): Boolean =
    productId.equals("SV001MBLSAV001", ignoreCase = true)

fun ProductOffer.isTransactionProduct(): Boolean =
    productId.equals("TX001MBLPLT001", ignoreCase = true)

fun ProductOffer.isTermDepositProduct(): Boolean =
    productId.equals("TD001MBLTDA001", ignoreCase = true)

fun ProductOffer.isOneClickSupportedProduct(): Boolean =
    isCashProduct() ||
        isSavingsProduct() ||
        isOffsetProduct() ||
        isTermDepositProduct() ||
        isTransactionProduct()

/**
 * Returns false when no offer is selected. A cash offer needs a single account or a joint holder,
 * and any other offer needs a clone account; a savings offer with null accountData fails.
 */
fun OfferData.validateOffer(): Boolean {
    // The early return lets selectedOffer be used as non-null below.
    selectedOffer ?: return false

    if (selectedOffer.isCashProduct()) {
        // Passes when isSingleAccount is true or jointHolder is set; null accountData fails both
        // checks.
        if (accountData?.isSingleAccount != true && accountData?.jointHolder == null) {
            return false
        }
    } else {
        if (accountData?.cloneAccount == null) {
            return false
        }
    }

    return true
}

fun String.toAccountTypeAndHardCodedName(): Pair<AccountType?, String> {
    // Both the input and each branch literal are lowercased with Locale.ROOT, so matching ignores
    // case whatever the device language.
    val id = lowercase(Locale.ROOT)
    return when (id) {
        "CM001MBLCMA001".lowercase(Locale.ROOT) -> Pair(AccountType.CMA, PRODUCT_NAME_CMA)
        "SV001MBLSAV001".lowercase(Locale.ROOT) -> Pair(AccountType.SAVINGS, PRODUCT_NAME_SAVINGS)
        "OF001MBLOFF001".lowercase(Locale.ROOT) -> Pair(AccountType.OFFSET, PRODUCT_NAME_OFFSET)
        "TX001MBLPLT001".lowercase(Locale.ROOT) -> Pair(AccountType.TRANSACTION, PRODUCT_NAME_TRANSACTION)
        "BS001MBLBSA001".lowercase(Locale.ROOT) -> Pair(AccountType.BOS, PRODUCT_NAME_BOS)
        "TD001MBLTDA001".lowercase(Locale.ROOT) -> Pair(AccountType.TERM_DEPOSIT, PRODUCT_NAME_TERM_DEPOSIT)
        else -> {
            // Unknown ids give a null type and the generic name "Account".
            Pair(null, PRODUCT_NAME_DEFAULT)
        }
    }
}
