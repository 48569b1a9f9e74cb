/*
 * Declares an AnalyticsEvent subclass with the fixed label "Forgotten details - password".
 */
package recovery

import analytics2.AnalyticsEvent

class ForgottenDetailsPasswordScreen : AnalyticsEvent("Forgotten details - password")
