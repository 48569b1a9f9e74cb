/*
 * Analytics event with no parameters, filed under the fixed category for forgotten login details.
 */
package analytics.events

import analytics2.AnalyticsEvent

class ForgottenDetailsEvent : AnalyticsEvent(
    category = "Forgotten details"
)
