package analytics.events

import analytics2.AnalyticsEvent

class BiometricsSetupApprovedEvent : AnalyticsEvent(
    name = "Biometrics setup - approved"
)
