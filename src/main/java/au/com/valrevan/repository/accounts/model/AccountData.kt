/*
 * Pairs an account with an optional JWT token, both reassignable.
 */
package au.com.valrevan.repository.accounts.model

import java.io.Serializable

data class AccountData(
    var account: Account,
    var jwtToken: String?
) : Serializable
