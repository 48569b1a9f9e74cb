package dravotro.view

import android.content.Context
import biometrics.IncodeWelcomeUtil
import dravotro.viewmodel.VerificationViewModel

class ScreenLoadCoroutine(
    private val viewModel: VerificationViewModel,
    private val context: Context,
) {
    suspend operator fun invoke() {
        // A null result from isNfcEnabled is treated the same as false.
        val isValid = IncodeWelcomeUtil.isNfcEnabled(context) == true
        viewModel.setErrorVisible(isVisible = isValid)
    }
}
