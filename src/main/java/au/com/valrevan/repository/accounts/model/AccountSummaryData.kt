/*
 * Wraps an optional AccountSummary, null by default, in a single-field container.
 */
package au.com.valrevan.repository.accounts.model

data class AccountSummaryData(
    val accountSummary: AccountSummary? = null
)
