/*
 * Navigates to the SELFIE step only when the view model's shouldBlockSession returns true, and
 * otherwise does nothing.
 */
package dravotro.view

internal class SelfieActionCallback(private val activity: DravoTroRegistrationActivity) : () -> Unit {
    override fun invoke() {
        if (activity.viewModel.shouldBlockSession()) {
            activity.navigateTo(VerificationStep.SELFIE)
        }
    }
}
