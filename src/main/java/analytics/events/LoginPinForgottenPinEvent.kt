/*
 * Analytics event with no parameters, filed under the fixed category for a forgotten login PIN.
 */
package analytics.events

import analytics2.AnalyticsEvent

class LoginPinForgottenPinEvent : AnalyticsEvent(
    category = "Login with pin - forgotten pin"
)
