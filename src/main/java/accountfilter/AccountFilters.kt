package accountfilter

import au.com.valrevan.repository.useraccount.model.UserAccount

/**
 * Return a list of all accounts in the user account list that
 * 1. Has a seed
 * 2. Does not have valid tokens
 */
fun List<UserAccount>.getAccountsWithoutValidTokens(): List<UserAccount> {
    val result = mutableListOf<UserAccount>()
    for (userAccount in this) {
        if (userAccount.hasSeed() && !userAccount.tokensValid) {
            result.add(userAccount)
        }
    }
    return result
}

fun List<UserAccount>.getAccountsWithValidTokens(): List<UserAccount> {
    val result = mutableListOf<UserAccount>()
    for (userAccount in this) {
        if (userAccount.hasSeed() && userAccount.tokensValid) {
            result.add(userAccount)
        }
    }
    return result
}

fun UserAccount.hasSeed(): Boolean = !this.seed.isNullOrBlank()
