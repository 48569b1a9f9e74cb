package dravotro.view

/**
 * Recovery for first-document failures: passport errors go to the licence front step, licence
 * errors to the passport step.
 */
class ErrorRecoveryAction(
    private val dismissed: Boolean,
    private val errorType: DravoTroErrorType,
    private val activity: DravoTroRegistrationActivity
) : () -> Unit {
    override fun invoke() {
        // A dismissed error does nothing, not even the hard stop.
        if (!dismissed) {
            val vm = activity.viewModel
            when (errorType) {
                DravoTroErrorType.ERROR_PASSPORT_EXPIRE,
                DravoTroErrorType.ERROR_PASSPORT_UNABLE_CAPTURE,
                DravoTroErrorType.ERROR_1ST_PASSPORT_FUZZY_MATCH,
                DravoTroErrorType.NTB_PASSPORT_DVS_1ST_FAILURE -> {
                    vm.goToStep(VerificationStep.DRIVER_LICENCE_FRONT)
                }

                DravoTroErrorType.ERROR_DRIVER_LICENCE_EXPIRE,
                DravoTroErrorType.ERROR_LICENCE_UNABLE_CAPTURE,
                DravoTroErrorType.ERROR_1ST_LICENCE_FUZZY_MATCH,
                DravoTroErrorType.NTB_DRIVER_LICENCE_DVS_1ST_FAILURE -> {
                    vm.goToStep(VerificationStep.PASSPORT)
                }

                else -> DravoTroRegistrationActivity.exitRegistrationByHardStop(activity)
            }
        }
    }
}
