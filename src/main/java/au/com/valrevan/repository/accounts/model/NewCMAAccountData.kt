/*
 * Groups a new CMA account's identifiers as nullable strings. Every constructor argument is
 * required, and the class is serializable whole.
 */
package au.com.valrevan.repository.accounts.model

import java.io.Serializable

data class NewCMAAccountData(
    val accountName: String?,
    val bsb: String?,
    val accountNumber: String?,
    val resourceId: String?,
    val productId: String?,
    val aRelatedPartyName: String?,
    val channelId: String?,
): Serializable
