/*
 * Declares an AnalyticsEvent subclass with the fixed label "Forgotten details - mac".
 */
package recovery

import analytics2.AnalyticsEvent

class ForgottenDetailsMacScreen : AnalyticsEvent("Forgotten details - mac")
