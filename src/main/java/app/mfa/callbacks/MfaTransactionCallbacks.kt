/*
 * Declares a single callback that receives the timed challenge fragment.
 */
package app.mfa.callbacks

import au.com.valrevan.authenticator.mfa.view.activity.MfaTimedChallengeFragment

interface MfaTransactionCallbacks {
    fun injectTimedChallenge(fragment: MfaTimedChallengeFragment)
}
