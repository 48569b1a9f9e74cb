/*
 * Serializable wrapper carrying a list of account holders together.
 */
package au.com.valrevan.repository.offers.model

import java.io.Serializable

class AccountHolderList(
    val accountHolders: List<AccountHolder>
) : Serializable
