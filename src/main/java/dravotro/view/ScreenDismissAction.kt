/*
 * Sends a back press to the view model unless the screen was marked dismissed when this was built.
 */
package dravotro.view

class ScreenDismissAction(
    private val dismissed: Boolean,
    private val activity: DravoTroRegistrationActivity
) : () -> Unit {
    override fun invoke() {
        if (!dismissed) {
            activity.viewModel.onBackPressed()
        }
    }
}
