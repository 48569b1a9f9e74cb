/*
 * Analytics event with no parameters, filed under the fixed category for approved biometrics
 * setup.
 */
package analytics.events

import analytics2.AnalyticsEvent

class BiometricsSetupApprovedEvent : AnalyticsEvent(
    category = "Biometrics setup - approved"
)
