package app.confirmation

import app.status.StatusFragment

/** The confirm (approve or decline) screen's own calls, beside the MFA view's. */
interface ConfirmationView {

    fun clearErrors()

    fun showStatusFragment(statusData: StatusFragment.StatusData, shouldAnimate: Boolean)

    fun setMfaTitle(txt: CharSequence, subtitle: CharSequence?, pillText: String)

    fun setAcceptLabel(txt: String)

    fun setSubmitEnabled(isLoading: Boolean)

    fun showApprovalSuccess()

    fun callPhone(phoneNumber: String)

    fun setBackgroundImages(isSuccess: Boolean)

    fun showDialogAndFinish(title: String, message: String, positiveAction: String)

    /** Opens the store page of the authenticator, for an action this version can't show. */
    fun onUpdateAuthenticator()
}
