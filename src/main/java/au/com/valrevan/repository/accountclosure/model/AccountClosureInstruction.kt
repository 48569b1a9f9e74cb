/*
 * Closure guidance tied to a list of closure types, with every other field nullable.
 */
package au.com.valrevan.repository.accountclosure.model

import au.com.valrevan.repository.accounts.model.Account

data class AccountClosureInstruction(
    val accountClosureTypes: List<AccountClosureType>,
    val header: String?,
    val details: AccountClosureContactDetail?,
    val blueBanner: BlueBanner?,
    val externalLinks: AccountClosureLink?,
    val isShowAdviser: Boolean?
) {

    /**
     * True only when the account's display type appears in accountClosureTypes.
     */
    fun isInstructionOf(account: Account): Boolean = account.accountClosureDisplayType in accountClosureTypes
}
