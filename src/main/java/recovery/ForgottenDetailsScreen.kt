package recovery

import analytics2.AnalyticsScreenView

/**
 * [AnalyticsScreenView] implementation for the Forgotten Details screen.
 */
internal class ForgottenDetailsScreen : AnalyticsScreenView("Forgotten details")
