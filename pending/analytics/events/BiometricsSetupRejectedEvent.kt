package analytics.events

import analytics2.AnalyticsEvent

class BiometricsSetupRejectedEvent : AnalyticsEvent(
    name = "Biometrics setup - rejected"
)
