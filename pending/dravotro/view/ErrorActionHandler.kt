package dravotro.view

/**
 * Maps each error type to where the user resumes; a dismissed error does nothing, and any type not
 * listed ends registration with a hard stop.
 */
class ErrorActionHandler(
    private val dismissed: Boolean,
    private val errorType: DravoTroErrorType,
    private val activity: DravoTroRegistrationActivity,
    private val onExpire: (() -> Unit)?,
    private val onRetry: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        if (!dismissed) {
            val vm = activity.viewModel
            when (errorType) {
                // A first-attempt not-found on either document restarts from the document type
                // choice.
                DravoTroErrorType.ERROR_PASSPORT_1ST_DNF,
                DravoTroErrorType.ERROR_LICENCE_1ST_DNF -> vm.restartFromDocumentType()

                // All of these resume at the licence front step.
                DravoTroErrorType.ERROR_PASSPORT_2ND_EXPIRE,
                DravoTroErrorType.ERROR_PASSPORT_UNABLE_CAPTURE_SWITCH,
                DravoTroErrorType.ERROR_PASSPORT_2ND_DNF,
                DravoTroErrorType.NTB_PASSPORT_DVS_ONE_ID_2ND_FAILURE,
                DravoTroErrorType.ERROR_LICENCE_UNABLE_CAPTURE,
                DravoTroErrorType.ERROR_2ND_PASSPORT_FUZZY_MATCH_SWITCH,
                DravoTroErrorType.ERROR_LICENCE_UNABLE_CAPTURE_RETRY -> vm.goToStep(VerificationStep.DRIVER_LICENCE_FRONT)

                // All of these resume at the passport step.
                DravoTroErrorType.ERROR_DRIVER_LICENCE_2ND_EXPIRE,
                DravoTroErrorType.ERROR_PASSPORT_UNABLE_CAPTURE_RETRY,
                DravoTroErrorType.NTB_DRIVER_LICENCE_DVS_ONE_ID_2ND_FAILURE,
                DravoTroErrorType.ERROR_PASSPORT_UNABLE_CAPTURE,
                DravoTroErrorType.ERROR_LICENCE_UNABLE_CAPTURE_SWITCH,
                DravoTroErrorType.ERROR_2ND_LICENCE_FUZZY_MATCH_SWITCH,
                DravoTroErrorType.ERROR_LICENCE_2ND_DNF -> vm.goToStep(VerificationStep.PASSPORT)

                DravoTroErrorType.NTB_DRIVER_LICENCE_DVS_BOTH_ID_2ND_FAILURE,
                DravoTroErrorType.NTB_PASSPORT_DVS_BOTH_ID_2ND_FAILURE,
                DravoTroErrorType.NTB_DRIVER_LICENCE_DVS_1ST_FAILURE,
                DravoTroErrorType.NTB_PASSPORT_DVS_1ST_FAILURE,
                DravoTroErrorType.ERROR_1ST_PASSPORT_FUZZY_MATCH,
                DravoTroErrorType.ERROR_1ST_LICENCE_FUZZY_MATCH,
                DravoTroErrorType.ERROR_2ND_FUZZY_MATCH_REVIEW -> vm.goToStep(VerificationStep.REVIEW)

                // onExpire runs before the step change; when it is null only the step changes.
                DravoTroErrorType.ERROR_DRIVER_LICENCE_EXPIRE -> {
                    onExpire?.invoke()
                    vm.goToStep(VerificationStep.DRIVER_LICENCE_FRONT)
                }

                DravoTroErrorType.ERROR_PASSPORT_EXPIRE -> {
                    onExpire?.invoke()
                    vm.goToStep(VerificationStep.PASSPORT)
                }

                // With a null onRetry this branch does nothing and the error is not cleared.
                DravoTroErrorType.ERROR_RETRY -> onRetry?.invoke()
                DravoTroErrorType.WARNING_ETB_CAMERA_PERMISSION,
                DravoTroErrorType.WARNING_NTB_CAMERA_PERMISSION -> {
                    // Opens app settings for the camera permission, then clears the error.
                    DravoTroRegistrationActivity.openAppSettingsStatic(activity)
                    vm.clearError()
                }

                else -> DravoTroRegistrationActivity.exitRegistrationByHardStop(activity)
            }
        }
    }
}
