/*
 * Decides what happens when the user acts on an error screen. Unless the screen was already
 * dismissed, the error type picks one recovery: restart ID capture, move the verification view
 * model to the driver licence front, passport or review step, run the expire or retry callback,
 * open app settings, or end registration by hard stop. The activity supplies both the view model
 * and the static helpers, and it is read only when the callback runs.
 */
package dravotro.view

class ErrorActionHandler(
    private val dismissed: Boolean,
    private val errorType: ErrorType,
    private val activity: DravoTroRegistrationActivity,
    private val onExpire: (() -> Unit)?,
    private val onRetry: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // The dismissed flag is fixed at construction, so a handler built for a dismissed screen
        // does nothing on every call.
        if (!dismissed) {
            val vm = activity.viewModel
            // Error types not listed here fall to the hard-stop exit, so a new type ends
            // registration until it is added to a branch.
            when (errorType) {
                // These first-attempt errors restart capture instead of moving to another step.
                ErrorType.ERROR_PASSPORT_1ST_DNF,
                ErrorType.ERROR_LICENCE_1ST_DNF -> vm.restartIdCapture()

                ErrorType.ERROR_PASSPORT_2ND_EXPIRE,
                ErrorType.ERROR_PASSPORT_UNABLE_CAPTURE_SWITCH,
                ErrorType.ERROR_PASSPORT_2ND_DNF,
                ErrorType.NTB_PASSPORT_DVS_ONE_ID_2ND_FAILURE,
                ErrorType.ERROR_LICENCE_UNABLE_CAPTURE,
                ErrorType.ERROR_2ND_PASSPORT_FUZZY_MATCH_SWITCH,
                ErrorType.ERROR_LICENCE_UNABLE_CAPTURE_RETRY -> vm.goToStep(VerificationStep.DRIVER_LICENCE_FRONT)

                ErrorType.ERROR_DRIVER_LICENCE_2ND_EXPIRE,
                ErrorType.ERROR_PASSPORT_UNABLE_CAPTURE_RETRY,
                ErrorType.NTB_DRIVER_LICENCE_DVS_ONE_ID_2ND_FAILURE,
                ErrorType.ERROR_PASSPORT_UNABLE_CAPTURE,
                ErrorType.ERROR_LICENCE_UNABLE_CAPTURE_SWITCH,
                ErrorType.ERROR_2ND_LICENCE_FUZZY_MATCH_SWITCH,
                ErrorType.ERROR_LICENCE_2ND_DNF -> vm.goToStep(VerificationStep.PASSPORT)

                ErrorType.NTB_DRIVER_LICENCE_DVS_BOTH_ID_2ND_FAILURE,
                ErrorType.NTB_PASSPORT_DVS_BOTH_ID_2ND_FAILURE,
                ErrorType.NTB_DRIVER_LICENCE_DVS_1ST_FAILURE,
                ErrorType.NTB_PASSPORT_DVS_1ST_FAILURE,
                ErrorType.ERROR_1ST_PASSPORT_FUZZY_MATCH,
                ErrorType.ERROR_1ST_LICENCE_FUZZY_MATCH,
                ErrorType.ERROR_2ND_FUZZY_MATCH_REVIEW -> vm.goToStep(VerificationStep.REVIEW)

                // The expire callback, if present, runs before the step change; a null callback
                // goes straight to the step.
                ErrorType.ERROR_DRIVER_LICENCE_EXPIRE -> {
                    onExpire?.invoke()
                    vm.goToStep(VerificationStep.DRIVER_LICENCE_FRONT)
                }

                ErrorType.ERROR_PASSPORT_EXPIRE -> {
                    onExpire?.invoke()
                    vm.goToStep(VerificationStep.PASSPORT)
                }

                ErrorType.ERROR_RETRY -> onRetry?.invoke()
                // Both camera permission warnings open the app settings, then clear the error in
                // the view model.
                ErrorType.WARNING_ETB_CAMERA_PERMISSION,
                ErrorType.WARNING_NTB_CAMERA_PERMISSION -> {
                    DravoTroRegistrationActivity.openAppSettingsStatic(activity)
                    vm.clearError()
                }

                else -> DravoTroRegistrationActivity.exitRegistrationByHardStop(activity)
            }
        }
    }
}
