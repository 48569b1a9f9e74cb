/*
 * Extension functions that turn an Account into display strings by delegating to AccountFormatter
 * and AccountNumberFormatter.
 */
package app.account2

import au.com.valrevan.repository.accounts.model.Account
import app.accounts.AccountFormatter
import app.accounts.AccountNumberFormatter

fun Account.formatAccount(): String {
    return AccountFormatter.formatAccountLabel(this)
}

/**
 * The nickname goes in as description and the product name as nickname, with truncateAt -1; the
 * limited variant below differs only by passing limit, default 32.
 */
fun Account.formatAccountName(): String {
    return AccountNumberFormatter.truncate(
        description = this.nickname,
        nickname = this.product.productName,
        truncateAt = -1
    )
}

fun Account.formatAccountNameWithLimit(limit: Int = 32): String {
    return AccountNumberFormatter.truncate(
        description = this.nickname,
        nickname = this.product.productName,
        truncateAt = limit
    )
}
