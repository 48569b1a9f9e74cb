/*
 * Logs a click on the current screen with the tracker, then shows the deregistration view through
 * the view model.
 */
package dravotro.view

import android.content.Context
import analytics2.trackScreenClick
import biometrics.StringIds
import dravotro.viewmodel.VerificationViewModel

class ShowDeregistrationAction(
    private val activity: DravoTroRegistrationActivity,
    private val context: Context,
    private val screenName: String,
    private val viewModel: VerificationViewModel
) : () -> Unit {
    override fun invoke() {
        activity.analytics.trackScreenClick(
            eventItem = context.getString(StringIds.P3),
            screenName = screenName
        )
        viewModel.setDeregistrationVisible(visible = true)
    }
}
