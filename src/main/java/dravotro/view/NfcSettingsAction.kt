/*
 * Starts an NFC document scan from the activity, but only when shouldBlockSession returns true.
 */
package dravotro.view

class NfcSettingsAction(private val activity: DravoTroRegistrationActivity) : () -> Unit {
    override fun invoke() {
        if (activity.viewModel.shouldBlockSession()) {
            DocumentType.NFC.startIdScanStatic(activity = activity)
        }
    }
}
