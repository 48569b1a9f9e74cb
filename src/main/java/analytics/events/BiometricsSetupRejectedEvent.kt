/*
 * Analytics event with no parameters, filed under the fixed category for rejected biometrics
 * setup.
 */
package analytics.events

import analytics2.AnalyticsEvent

class BiometricsSetupRejectedEvent : AnalyticsEvent(
    category = "Biometrics setup - rejected"
)
