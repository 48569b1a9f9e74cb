package contract

import app.error.LoginErrorType

/**
 * Dialog calls shared by several screen contracts: show a login error by type, show a recover
 * error, or dismiss the dialog.
 */
interface ErrorDialogState {

    fun showRequest(result: LoginErrorType)

    fun showRecoverError(data: RecoverErrorDialogData)

    fun dismissErrorDialog()

    /**
     * canCloseFlow defaults to false unless a caller sets it.
     */
    data class RecoverErrorDialogData(val title: String,
                                      val message: String,
                                      val canCloseFlow: Boolean = false)

}
