/*
 * Holds the 2FA status analytics constants. TwoFaStatusEvent names its event twoFaStatusTitle and
 * stores the given status under statusKey.
 */
package mfa.status

import analytics2.AnalyticsEvent

object TwoFaStatus {

    const val twoFaStatusTitle = "2Fa Status"
    const val statusKey = "Status"
    private const val twoFaRegistered = "2Fa Registered"
    private const val twoFaVerified = "2Fa Verified"
    private const val seedRetrieved = "seed retrieved"

    class TwoFaStatusEvent(status: String) : AnalyticsEvent(twoFaStatusTitle) {

        init {
            addParameter(statusKey, status)
        }
    }
}
