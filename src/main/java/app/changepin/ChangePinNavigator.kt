/*
 * Contract for attaching a ChangePinActivity to a navigator.
 */
package app.changepin

import au.com.valrevan.authenticator.changepin.view.activity.ChangePinActivity

interface ChangePinNavigator {
    fun attach(activity: ChangePinActivity)
}
