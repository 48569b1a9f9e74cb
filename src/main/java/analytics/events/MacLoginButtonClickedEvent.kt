/*
 * Records a MAC login button click, attaching only the lengths of the entered MAC id and password,
 * not their contents.
 */
package analytics.events

import analytics2.AnalyticsEvent

class MacLoginButtonClickedEvent(
    macIdLength: Int,
    passwordLength: Int
) : AnalyticsEvent(
    category = "Login with mac - login button clicked"
) {
    init {
        addParameter("password length", passwordLength)
        addParameter("mac id length", macIdLength)
    }
}
