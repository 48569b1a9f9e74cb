/*
 * Tests whether a user account matches a notification: its mac must equal the notification's
 * macId, its seed must be non-empty and its tokens must be valid.
 */
package app.mfa.repository

import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import au.com.valrevan.repository.useraccount.model.UserAccount

internal class MatchingUserAccountFinder(private val notification: IdentifyMfaNotification) :
    (UserAccount) -> Boolean {

    override fun invoke(account: UserAccount): Boolean {
        return (account.mac == notification.macId) && (!account.seed.isNullOrEmpty()) && (account.tokensValid)
    }
}
