/*
 * Declares two argument-free callbacks, onSuccess and onDismissed.
 */
package app.injection.account

interface ChallengeCallback {
    fun onSuccess()
    fun onDismissed()
}
