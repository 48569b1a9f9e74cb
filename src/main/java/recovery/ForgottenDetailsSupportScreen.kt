/*
 * Declares an AnalyticsEvent subclass with the fixed label "Forgotten details - support".
 */
package recovery

import analytics2.AnalyticsEvent

class ForgottenDetailsSupportScreen : AnalyticsEvent("Forgotten details - support")
