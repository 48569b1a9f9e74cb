package unlockmacanalytics

import analytics2.AnalyticsScreenView

/**
 * Screen view shown once the MAC is unlocked.
 */
class UnlockMacSuccessScreen : AnalyticsScreenView("Unlock mac - success")
