/*
 * Carries one account's identifiers, names, BSB and number, its optional joint holders and its
 * balance as text.
 */
package au.com.valrevan.repository.termdeposit.model

import au.com.valrevan.repository.offers.model.AccountHolder

/**
 * balanceAmount may be null but has no default, so callers must pass it.
 */
data class SAPAccount(
    val resourceId: String,
    val accountId: String,
    val nickName: String,
    val accountName: String,
    val bsb: String,
    val accountNumber: String,
    val jointAccountHolders: List<AccountHolder>? = null,
    val balanceAmount: String?
)
