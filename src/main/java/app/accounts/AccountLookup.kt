package app.accounts

import au.com.valrevan.repository.accounts.model.Account

/**
 * Finds the login's account that a PayTo mandate's BBAN names.
 */
object AccountLookup {
    /**
     * The first account whose BSB is the issuer id and whose number is the account id, ignoring
     * any dash or spaces in either; null when none matches.
     */
    fun findAccount(accounts: List<Account>, issuerId: String, accountId: String): Account? =
        accounts.firstOrNull { it.mBsb?.digits() == issuerId.digits() && it.accountNumber?.digits() == accountId.digits() }

    private fun String.digits(): String = filter(Char::isLetterOrDigit)
}
