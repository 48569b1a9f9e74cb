/*
 * Adds an optional challenge payload to an activity MFA action and returns it unchanged.
 */
package app.mfa.repository

class ActivityChallenge(
    activityId: String,
    mfaAction: String,
    private val payload: String?
) : ActivityMfaAction(activityId, mfaAction) {

    fun getPayload(): String? = payload
}
