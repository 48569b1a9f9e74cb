/*
 * Base login event under the "login" category; it attaches the subclass's login type and a success
 * or failure response.
 */
package analytics.events

import analytics2.AnalyticsEvent

open class LoginEvent(
    isSuccess: Boolean,
    type: String
) : AnalyticsEvent(
    category = "login"
) {
    init {
        addParameter("type", type)

        addParameter("response", if (isSuccess) "success" else "failure")
    }
}
