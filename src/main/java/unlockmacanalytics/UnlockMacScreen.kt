package unlockmacanalytics

import analytics2.AnalyticsScreenView

/**
 * Screen view of the unlock-MAC start screen.
 */
class UnlockMacScreen : AnalyticsScreenView("Unlock mac")
