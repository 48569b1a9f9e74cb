/*
 * Sends the recovery request once a name, a date of birth and an email are known. submit stores
 * the email typed into the view, builds a day/month/year string from the shared MacData, and calls
 * activateMac only when EmailValidator accepts the email. The result is handled on the UI
 * scheduler, which closes the progress dialog and then shows a classified error, a plain error
 * message or the help text. onAttach fills in any email already in the store.
 */
package app.passphrase

import analytics2.AnalyticsTracker
import app.auth.showError
import app.auth3.AuthService
import app.error.MacErrorClassifier
import app.rx.requireValue
import app.validation.EmailValidator
import au.com.valrevan.recover.model.MacData
import contract.EmailView
import io.reactivex.Scheduler
import recovery.RecoverMacEnterEmailScreen
import recovery.RecoverMacSuccessScreen
import io.reactivex.subjects.BehaviorSubject

class EmailPresenter(
        private val analytics: AnalyticsTracker,
        private val dataStore: BehaviorSubject<MacData>,
        private val uiScheduler: Scheduler,
        private val userRepository: AuthService,
        val errorHandler: MacErrorClassifier

) : EmailPresenterBase() {

    init {
        analytics.sendScreenView(RecoverMacEnterEmailScreen())
    }

    override fun submit() {
        view?.let { view ->

            val email = view.getOtpCode()
            // The email is stored before it is validated, so even a rejected address is kept and
            // filled in again on the next attach.
            dataStore.changedTo { it.copy(email = email) }

            val data = dataStore.requireValue()
            // The name and every date part must already be in the store from earlier steps, and a
            // missing one throws IllegalArgumentException before any request is made.
            val name = data.name ?: throw IllegalArgumentException("Name can not be null")


            // The parts are joined as they are stored, so day "07", month "03" and year "1990"
            // give "07/03/1990".
            val dob = (data.dobDay ?: throw IllegalArgumentException("Day can not be null")) +
                        "/" + (data.dobMonth ?: throw IllegalArgumentException("Month can not be null")) +
                        "/" + (data.dobYear ?: throw IllegalArgumentException("Year can not be null"))

            when (EmailValidator.isValid(email)) {

                true -> {

                    val sub = userRepository.activateMac(name, dob, email)
                            .observeOn(uiScheduler)
                            .subscribe (

                                    analytics,

                                    onError = { error ->

                                        this@EmailPresenter.view?.run {

                                            hideProgressDialog()

                                            // A classified error shows itself on the view, and an
                                            // error that is not classified falls back to the
                                            // classifier's message through showOtpError.
                                            val errorType = errorHandler.toErrorType(error)

                                            if (errorType != null) {
                                                errorType.showError(this)
                                            } else {
                                                showOtpError(errorHandler.getErrorMessage(error))
                                            }

                                        }

                                    },

                                    onComplete = {

                                        analytics.sendScreenView(RecoverMacSuccessScreen())
                                        this@EmailPresenter.view?.hideProgressDialog()
                                        this@EmailPresenter.view?.showHelpText(email)

                                    }

                            )

                    // The progress dialog receives the running subscription.
                    this@EmailPresenter.view?.showProgressDialog(null, sub)

                }

                false -> this@EmailPresenter.view?.showOtpInfo("Please enter a valid email address")

            }

        }

    }

    override fun onAttach(view: EmailView) {
        super.onAttach(view)

        view.run {
            requestFocus()
            resetOtp()
        }

        // Pre-fills the previously entered email, if any
        view.run {
            // return@run leaves only this block, so with no stored email the hint and countdown
            // are skipped and the attach still completes.
            val otp = dataStore.value?.email ?: return@run
            showOtpHint(otp)
            showCountdown(otp.length)
        }

    }

    override fun onDetach() {
        // Closes any progress dialog before the base class detaches.
        view?.hideProgressDialog()
        super.onDetach()
    }


}
