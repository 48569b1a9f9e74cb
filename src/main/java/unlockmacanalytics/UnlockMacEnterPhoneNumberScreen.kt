package unlockmacanalytics

import analytics2.AnalyticsScreenView

/**
 * Screen view of the unlock-MAC flow's phone-number step.
 */
class UnlockMacEnterPhoneNumberScreen : AnalyticsScreenView("Unlock mac - enter phone number")
