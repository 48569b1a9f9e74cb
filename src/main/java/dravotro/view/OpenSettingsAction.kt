/*
 * Records a click on the current screen with the tracker, then opens the device NFC settings
 * through the activity.
 */
package dravotro.view

import android.content.Context
import analytics2.trackScreenClick
import biometrics.StringIds

class OpenSettingsAction(
    private val activity: DravoTroRegistrationActivity,
    private val context: Context,
    private val screenName: String
) : () -> Unit {
    override fun invoke() {
        activity.analytics.trackScreenClick(
            eventItem = context.getString(StringIds.J1),
            screenName = screenName
        )
        DravoTroRegistrationActivity.openNfcSettingsStatic(activity = activity)
    }
}
