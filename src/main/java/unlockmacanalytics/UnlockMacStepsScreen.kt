package unlockmacanalytics

import analytics2.AnalyticsScreenView

/**
 * Screen view of the unlock-MAC steps (MAC, phone number, SMS code).
 */
class UnlockMacStepsScreen : AnalyticsScreenView("Unlock mac - steps")
