/*
 * Analytics event that records whether the MAC login password was shown or hidden.
 */
package analytics.events

import analytics2.AnalyticsEvent

class MacShowHidePasswordEvent(isShow: Boolean) : AnalyticsEvent(
    category = "Login with mac- show or hide password"
) {
    init {
        addParameter("is show", isShow)
    }
}
