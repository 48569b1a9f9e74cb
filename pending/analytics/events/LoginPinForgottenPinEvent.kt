package analytics.events

import analytics2.AnalyticsEvent

class LoginPinForgottenPinEvent : AnalyticsEvent(
    name = "Login with pin - forgotten pin"
)
