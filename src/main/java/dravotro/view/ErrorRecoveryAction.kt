/*
 * Offers the other document after a first-attempt error. Unless the screen was already dismissed,
 * passport errors move the verification to the driver licence front and licence errors move it to
 * the passport step; any other error ends registration through the hard-stop exit.
 */
package dravotro.view

class ErrorRecoveryAction(
    private val dismissed: Boolean,
    private val errorType: ErrorType,
    private val activity: DravoTroRegistrationActivity
) : () -> Unit {
    override fun invoke() {
        // A handler built for a dismissed screen does nothing.
        if (!dismissed) {
            val vm = activity.viewModel
            when (errorType) {
                ErrorType.ERROR_PASSPORT_EXPIRE,
                ErrorType.ERROR_PASSPORT_UNABLE_CAPTURE,
                ErrorType.ERROR_1ST_PASSPORT_FUZZY_MATCH,
                ErrorType.NTB_PASSPORT_DVS_1ST_FAILURE -> {
                    vm.goToStep(VerificationStep.DRIVER_LICENCE_FRONT)
                }

                ErrorType.ERROR_DRIVER_LICENCE_EXPIRE,
                ErrorType.ERROR_LICENCE_UNABLE_CAPTURE,
                ErrorType.ERROR_1ST_LICENCE_FUZZY_MATCH,
                ErrorType.NTB_DRIVER_LICENCE_DVS_1ST_FAILURE -> {
                    vm.goToStep(VerificationStep.PASSPORT)
                }

                else -> DravoTroRegistrationActivity.exitRegistrationByHardStop(activity)
            }
        }
    }
}
