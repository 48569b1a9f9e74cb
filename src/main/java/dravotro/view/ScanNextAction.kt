package dravotro.view

import android.content.Context
import dravotro.viewmodel.VerificationViewModel

/**
 * The NFC page's button: with NFC on, the passport chip's scan; with it off (the page shows its
 * warning), the NFC settings.
 */
internal class ScanNextAction(
    private val activity: DravoTroRegistrationActivity,
    private val context: Context,
    private val screenName: String,
    private val viewModel: VerificationViewModel
) : () -> Unit {
    override fun invoke() {
        if (viewModel.getState().showSecondaryText) {
            NfcSettingsAction(activity)()
        } else {
            OpenSettingsAction(activity, context, screenName)()
        }
    }
}
