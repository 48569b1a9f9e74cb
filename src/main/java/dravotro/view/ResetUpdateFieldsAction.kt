package dravotro.view

class ResetUpdateFieldsAction(
    private val activity: DravoTroRegistrationActivity
) : () -> Unit {
    /**
     * The view model is read from the activity at call time.
     */
    override fun invoke() {
        activity.viewModel.resetDetails()
    }
}
