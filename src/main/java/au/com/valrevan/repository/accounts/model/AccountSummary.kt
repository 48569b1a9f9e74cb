/*
 * Holds one account's resource id, its holders and its loan details, each optional and null by
 * default.
 */
package au.com.valrevan.repository.accounts.model

import com.valrevan.service.api.account.model.LoanDetails

data class AccountSummary(
    val resourceId: String? = null,
    val accountHolders: List<AccountHolder>? = null,
    val loanDetails: LoanDetails? = null
)
