/*
 * Declares an AnalyticsEvent subclass with the fixed label "Forgotten details - close".
 */
package recovery

import analytics2.AnalyticsEvent

class ForgottenDetailsCloseScreen : AnalyticsEvent("Forgotten details - close")
