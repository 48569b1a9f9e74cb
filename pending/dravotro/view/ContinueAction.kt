package dravotro.view

import dravotro.viewmodel.ProcessIdViewModel

internal class ContinueAction(

    private val step: LoadStep,
    private val processIdViewModel: ProcessIdViewModel,
    private val activity: DravoTroRegistrationActivity,
    private val resetFields: Boolean
) : () -> Unit {
    override fun invoke() {
        // VERIFY_ID submits a freshly built session; other steps only update fields, honouring
        // resetFields.
        if (step == LoadStep.VERIFY_ID) {
            processIdViewModel.processSession(activity.viewModel.buildDravoTroSession(), activity.isSessionMissing())
        } else {
            activity.viewModel.updateFields(resetFields = resetFields)
        }
        // Cleared on both branches.
        activity.viewModel.clearError()
    }
}
