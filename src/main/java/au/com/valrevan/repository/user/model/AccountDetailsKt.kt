/*
 * Picks a display name: the formatted account name if present, else productName, else a fixed
 * placeholder. Only null triggers each fallback, so an empty string is returned as is.
 */
@file:JvmName("AccountDetailsKt")

package au.com.valrevan.repository.user.model

import au.com.valrevan.repository.accounts.model.Account
import app.account2.formatAccountName

fun AccountDetails.getFriendlyName(account: Account?): String {
    val accountName = account?.formatAccountName()
    return accountName ?: productName ?: "Unknown product"
}
