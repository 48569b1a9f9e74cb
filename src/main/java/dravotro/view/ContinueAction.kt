/*
 * Continue callback for a verification step: on VERIFY_ID it reprocesses the session through
 * ProcessIdViewModel, otherwise it steps back in the view model with resetFields as
 * retryFaceMatch; in both cases it then clears the error.
 */
package dravotro.view

import dravotro.viewmodel.ProcessIdViewModel

internal class ContinueAction(

    private val step: VerificationStep,
    private val processIdViewModel: ProcessIdViewModel,
    private val activity: DravoTroRegistrationActivity,
    private val resetFields: Boolean
) : () -> Unit {
    override fun invoke() {
        if (step == VerificationStep.VERIFY_ID) {
            processIdViewModel.processSession(activity.viewModel.getDravoTroSession(), activity.isSessionMissing())
        } else {
            activity.viewModel.onBack(retryFaceMatch = resetFields)
        }
        activity.viewModel.clearError()
    }
}
