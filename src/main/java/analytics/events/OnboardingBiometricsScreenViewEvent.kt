/*
 * Screen-view analytics record for the onboarding biometrics screen, with no extra parameters.
 */
package analytics.events

import analytics2.AnalyticsScreenView

class OnboardingBiometricsScreenViewEvent : AnalyticsScreenView(
    name = "Onboarding - Biometrics screen",
)
