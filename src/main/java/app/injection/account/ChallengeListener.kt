/*
 * Declares the dismissal and error-message callbacks a challenge host implements.
 */
package app.injection.account

interface ChallengeListener {
    fun onDismissed()

    fun showErrorMessage(message: String)
}
