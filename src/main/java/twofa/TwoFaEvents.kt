package twofa

import analytics2.AnalyticsEvent

/** Analytics events of the login's two-factor step. */
object TwoFaEvents {
    /** The two-factor status [status] that the login's token reported. */
    class TwoFaStatusEvent(status: String) : AnalyticsEvent("twofa_status", { addParameter("status", status) })
}
