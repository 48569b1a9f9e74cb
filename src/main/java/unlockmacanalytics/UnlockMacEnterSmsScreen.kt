package unlockmacanalytics

import analytics2.AnalyticsScreenView

/**
 * Screen view of the unlock-MAC flow's SMS code step.
 */
class UnlockMacEnterSmsScreen : AnalyticsScreenView("Unlock mac - enter sms code")
