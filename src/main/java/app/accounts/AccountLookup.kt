/*
 * Finds an account in a list by BSB and account number, comparing their digitsOnly forms, and
 * tests whether an account is a credit card.
 */
package app.accounts

import au.com.valrevan.repository.accounts.model.Account
import au.com.valrevan.repository.accounts.model.AccountType
import app.account2.containsEither
import au.com.valrevan.utils.digitsOnly

fun List<Account>.findAccount(bsb: String?, accountNumber: String?): Account? {
    for (account in this) {
        // The first match in list order wins. BSBs must be equal after digitsOnly, with two nulls
        // counting as equal, and containsEither judges the account numbers. An empty list or no
        // match gives null.
        if (account.mBsb?.digitsOnly() == bsb?.digitsOnly() && containsEither(account.accountNumber?.digitsOnly(), accountNumber?.digitsOnly())) {
            return account
        }
    }
    return null
}

fun Account.isCreditCard(): Boolean {
    return accountTypeEnum == AccountType.CREDIT_CARD
}
