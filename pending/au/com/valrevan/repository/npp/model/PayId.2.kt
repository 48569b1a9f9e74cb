package au.com.valrevan.repository.npp.model

import au.com.valrevan.repository.accounts.model.Account

/**
 * Returns the first account whose resourceId equals linkedResourceId, or null when nothing
 * matches.
 */
fun PayId.findAccount(accounts: List<Account>): Account? {
    accounts.forEach {
        if (linkedResourceId == it.resourceId) {
            return it
        }
    }
    return null
}
