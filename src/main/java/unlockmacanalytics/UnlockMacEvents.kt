package unlockmacanalytics

import analytics2.AnalyticsEvent

/**
 * Events of the unlock-MAC start screen: back, and contact support (also sent from help).
 */
class UnlockMacBackEvent : AnalyticsEvent("Unlock mac - back")

class UnlockMacContactSupportEvent : AnalyticsEvent("Unlock mac - contact support")
