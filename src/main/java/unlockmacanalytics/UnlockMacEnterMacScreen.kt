package unlockmacanalytics

import analytics2.AnalyticsScreenView

/**
 * Screen view of the unlock-MAC flow's MAC step.
 */
class UnlockMacEnterMacScreen : AnalyticsScreenView("Unlock mac - enter mac")
