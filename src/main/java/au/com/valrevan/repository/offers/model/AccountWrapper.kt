/*
 * Holds one optional Account, which is null when none is given.
 */
package au.com.valrevan.repository.offers.model

import au.com.valrevan.repository.accounts.model.Account

data class AccountWrapper(
    val account: Account? = null
)
