/*
 * Value holder for a debtor account's name, id and alias, each nullable.
 */
package au.com.valrevan.utils

data class FromAccountDetails(
    val debtorAccountName: String?,
    val debtorAccountId: String?,
    val payIdAlias: String?
)
