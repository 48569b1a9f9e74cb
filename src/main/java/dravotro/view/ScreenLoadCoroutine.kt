/*
 * Suspend step that sets the view model's error visibility from whether NFC is enabled.
 */
package dravotro.view

import android.content.Context
import biometrics.isNfcEnabled
import dravotro.viewmodel.VerificationViewModel

class ScreenLoadCoroutine(
    private val viewModel: VerificationViewModel,
    private val context: Context,
) {
    suspend operator fun invoke() {
        // A null result from the NFC check counts as disabled.
        val isValid = context.isNfcEnabled() == true
        viewModel.setErrorVisible(visible = isValid)
    }
}
