/*
 * Screen-view analytics record for the login screen, with no extra parameters.
 */
package analytics.events

import analytics2.AnalyticsScreenView

class LoginScreenViewEvent : AnalyticsScreenView(
    name = "login",
)
