/*
 * Holds contact text, optional links and whether live chat is shown.
 */
package au.com.valrevan.repository.accountclosure.model

data class AccountClosureContactDetail(
    val text: String,
    val links: List<AccountClosureLink>?,
    val isShowLiveChat: Boolean
)
