package analytics.events

import analytics2.AnalyticsScreenView

class OnboardingBiometricsScreenViewEvent : AnalyticsScreenView(
    screenName = "Onboarding - Biometrics screen",
)
