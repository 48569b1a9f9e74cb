/*
 * Extension checks classify a UserAccount by type and businessChannel and pick a display
 * identifier. The exact channel checks trim and upper-case the code first, so " wcp " matches WCP,
 * and a null channel fails every check.
 */
@file:JvmName("UserAccountKt")

package au.com.valrevan.repository.useraccount.model

fun UserAccount.isAdmin(): Boolean = type == "admin"

fun UserAccount.isAccount(): Boolean = type == "account"

fun UserAccount.isWrapClientPortalOnlyChannel(): Boolean = businessChannel?.trim()?.uppercase() == "WCP"

fun UserAccount.isWrapTPAOnlyChannel(): Boolean = businessChannel?.trim()?.uppercase() == "WTPA"

fun UserAccount.isBrokersPortalOnlyChannel(): Boolean = businessChannel?.trim()?.uppercase() == "BP"

fun UserAccount.isBusinessBankingOnlyChannel(): Boolean = businessChannel?.trim()?.uppercase() == "BB"

/**
 * Unlike the exact checks, this matches "BB" anywhere and does not trim, so "BB,AO" also passes.
 */
fun UserAccount.hasBusinessBankingChannel(): Boolean = businessChannel?.uppercase()?.contains("BB") == true

fun UserAccount.isAdviserOnlineOnlyChannel(): Boolean = businessChannel?.trim()?.uppercase() == "AO"

fun UserAccount.toFriendlyIdentifier(): String {
  // An empty or null alias falls back to mac, then to an empty string.
  return alias.takeIf { !it.isNullOrEmpty() } ?: mac ?: ""
}
