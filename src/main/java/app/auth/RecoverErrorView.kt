/*
 * Maps each login error type onto one dialog action: show a request for that error, dismiss the
 * dialog, show a recover error, or, for any unlisted type, nothing.
 */
package app.auth

import app.error.LoginErrorType
import app.error.LoginErrorType.ACCOUNT_BLOCKED
import app.error.LoginErrorType.CAN_NOT_SEND_SMS
import app.error.LoginErrorType.INVALID_DETAILS
import app.error.LoginErrorType.INVALID_TOKEN
import app.error.LoginErrorType.MULTIPLE_MACS
import app.error.LoginErrorType.PASSPHRASE_COMMON
import app.error.LoginErrorType.PASSPHRASE_USED_PAST_6_TIMES
import app.error.LoginErrorType.SESSION_TIME_OUT
import contract.ErrorDialogState

internal fun LoginErrorType.showError(view: ErrorDialogState) {
	when (this) {
		ACCOUNT_BLOCKED,
		SESSION_TIME_OUT,
		MULTIPLE_MACS,
		CAN_NOT_SEND_SMS -> view.showRequest(this)

		PASSPHRASE_USED_PAST_6_TIMES, PASSPHRASE_COMMON -> view.dismissErrorDialog()
		// The dialog data is built from this error's own title and message.
		INVALID_DETAILS, INVALID_TOKEN -> view.showRecoverError(
			ErrorDialogState.RecoverErrorDialogData(
				title = title,
				message = message
			)
		)

		else -> {}
	}
}
