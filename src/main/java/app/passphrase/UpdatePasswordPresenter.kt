/*
 * Drives the new-password step of recovery. On attach it passes the saved password to the view,
 * lets the subclass configure inputs, and subscribes to password text changes and to MFA request
 * results, registering both through addToComposite. onSave validates the new password and calls
 * the subclass's savePassword. On completion it shows pairing; an ActivityMfaAction error opens
 * secret input, and any other error goes through handleError. handleError uses MacErrorClassifier
 * to choose an analytics event and a view message. Subclasses supply the stored values, the
 * validator and the persistence.
 */
package app.passphrase

import analytics2.AnalyticsTracker
import analytics2.trackScreenWithSuffix
import app.R
import app.auth.showError
import app.auth3.AuthService
import app.error.LoginErrorType
import app.error.MacErrorClassifier
import app.mfa.repository.ActivityMfaAction
import app.rx.OnSwallowObserver
import app.screens.AppScreen
import app.validation.PasswordValidator
import au.com.valrevan.repository.mfa.model.MfaRequestResult
import contract.UpdatePasswordView
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import recovery.RecoverPasswordEnterPasswordScreen
import recovery.RecoverPasswordErrorCommonScreen
import recovery.RecoverPasswordErrorRecentScreen
import recovery.RecoverPasswordErrorUnexpectedScreen
import recovery.RecoverPasswordSuccessScreen

abstract class UpdatePasswordPresenter(
    private val analytics: AnalyticsTracker,
    val userRepository: AuthService,
    private val uiScheduler: Scheduler,
    private val errorHandler: MacErrorClassifier,
    disclaimer: String
) : DisclaimerPresenter(disclaimer) {
    /**
     * onAttach treats a null result as an empty string.
     */
    abstract fun getSavedPassword(): String?
    abstract fun getNewPassword(): String?
    abstract fun getMac(): String?

    abstract fun onPasswordTyped(password: String)
    abstract fun getPasswordValidator(): PasswordValidator

    /**
     * onSave calls this only after the validator accepts the password. An ActivityMfaAction error
     * leads to secret input rather than handleError.
     */
    abstract fun savePassword(newPassword: String, mac: String): Completable
    abstract fun handleInvalidPassword(password: String)
    abstract fun updateNewPassword(password: String)

    /**
     * Both screen events are sent on construction, before any view is attached.
     */
    init {
        analytics.sendScreenView(RecoverPasswordEnterPasswordScreen())
        analytics.trackScreenWithSuffix(AppScreen.UPDATE_PASSWORD.label)
    }

    abstract fun configureInputs()

    /**
     * Returns null and does nothing when no view is attached.
     */
    private fun handleError(e: Throwable) = view?.let {
        val type = errorHandler.toErrorType(e)

        // Only the two passphrase types get their own analytics events and messages. Every other
        // type, including null, is reported as unexpected.
        when (type) {
            LoginErrorType.PASSPHRASE_COMMON -> {
                analytics.sendEvent2(RecoverPasswordErrorCommonScreen())
                it.displayNotice(type.title)
            }
            LoginErrorType.PASSPHRASE_USED_PAST_6_TIMES -> {
                analytics.sendEvent2(RecoverPasswordErrorRecentScreen())
                it.showSetupError(it.getResourceString(R.string.update_password_error_title), type.title)
            }
            else -> {
                // A classified type shows its own error on the view. The raw message from
                // getErrorMessage is displayed only when classification yields null.
                analytics.sendEvent2(RecoverPasswordErrorUnexpectedScreen())
                (type?.let { errorType ->
                    errorType.showError(it)
                } ?: it.displayNotice(errorHandler.getErrorMessage(e)))
            }
        }
    }

    /**
     * Returns null without subscribing when no view is attached.
     */
    private fun subscribeToMfaResult() = view?.observeRequest()?.subscribe(object : OnSwallowObserver<MfaRequestResult>(analytics) {
        override fun onSubscribe(disposable: Disposable) = disposable.addToComposite()
        override fun onNext(mfaResult: MfaRequestResult) {
            when (mfaResult) {
                is MfaRequestResult.Success -> {
                    analytics?.sendScreenView(RecoverPasswordSuccessScreen())
                    this@UpdatePasswordPresenter.view?.hideProgressDialog()
                    // Pairing is shown here with empty username and password, unlike the save
                    // path, which passes the MAC and the new password.
                    view?.showPairing(username = "", password = "")
                }
                is MfaRequestResult.Fail -> {
                    this@UpdatePasswordPresenter.view?.hideProgressDialog()
                    // MFA failures reuse the same classification as save errors.
                    handleError(mfaResult.throwable)
                }

                is MfaRequestResult.Cancel -> this@UpdatePasswordPresenter.view?.hideProgressDialog()
                is MfaRequestResult.SessionTimeout -> this@UpdatePasswordPresenter.view?.run {
                    hideProgressDialog()
                    LoginErrorType.SESSION_TIME_OUT?.let {
                        it.showError(this)
                    }
                }
                // Pending leaves the progress dialog as it is.
                MfaRequestResult.Pending -> Unit
            }
        }
    })

    /**
     * Password changes are delivered on uiScheduler, so the view calls below run there.
     */
    private fun subscribePasswordInput() = view?.deviceIdChanges()?.observeOn(uiScheduler)?.subscribe(object : OnSwallowObserver<String>(analytics) {
        override fun onSubscribe(disposable: Disposable) = disposable.addToComposite()

        override fun onNext(password: String) {
            // Each emission is stored and passed to the subclass before the view is updated.
            updateNewPassword(password)
            onPasswordTyped(password = password)

            // Example: typing "a" shows authorisation, while clearing the field to "" shows the
            // retry button instead.
            if (password.isNotEmpty()) {
                view?.showAuthorisation()
            } else {
                view?.showRetryButton()
            }
        }
    })

    /**
     * Hides any progress dialog that a pending save or MFA request left open, before the base
     * class handles detaching.
     */
    override fun onDetach() {
        view?.hideProgressDialog()
        super.onDetach()
    }

    override fun onAttach(view: UpdatePasswordView) {
        super.onAttach(view)
        view.requestFocus()
        view.hideKeyboard()

        // Example: with no saved password, "" is passed on and selectStep receives 0.
        val oldPassword = getSavedPassword() ?: ""

        view.showChannelError(oldPassword)
        view.selectStep(oldPassword.length)
        configureInputs()
        subscribePasswordInput()
        subscribeToMfaResult()
    }

    override fun onSave() {
        // With no MAC, save does nothing at all, not even the empty-password messages.
        val mac = getMac() ?: return
        val newPassword = getNewPassword()

        // Null and "" both trigger the four messages. "" then continues to the validator, whereas
        // null stops at the check below.
        if (newPassword.isNullOrEmpty()) {
            view?.run {
                showSuccessMessage()
                showWaiting()
                showTokenError()
                showLoadingMessage()
            }
        }

        if (newPassword == null) {
            return
        }

        // An invalid password goes to handleInvalidPassword, and no save request starts.
        if (getPasswordValidator().isValid(newPassword)) {
            view?.showProgressDialog(null)
            // Outcomes are observed on uiScheduler, and both callbacks hide the progress dialog
            // before updating the view.
            savePassword(newPassword, mac).observeOn(uiScheduler).subscribe(analytics, onError = {
                view?.run {
                    hideProgressDialog()

                    when (it) {
                        is ActivityMfaAction -> {
                            showSecretInput(it.activityId, it.mfaAction)
                        }
                        else -> handleError(it)
                    }
                }
            }, onComplete = {
                analytics.sendScreenView(RecoverPasswordSuccessScreen())
                analytics.trackScreenWithSuffix(AppScreen.UPDATE_PASSWORD_ACKNOWLEDGEMENT.label)
                view?.hideProgressDialog()
                view?.showPairing(mac, newPassword)
            })
        } else {
            handleInvalidPassword(newPassword)
        }
    }

    /**
     * A trusted device shows skip and hides the notice; otherwise confirmation is shown and skip
     * hidden. Returns Unit when no view is attached.
     */
    override fun onToggleVisibility() = view?.run {
        if (isDeviceTrusted()) {
            showSkip()
            hideNotice()
        } else {
            showConfirmation()
            hideSkip()
        }
    } ?: Unit

    /**
     * Without a view, cancel does nothing and returns Unit.
     */
    override fun onCancel() = view?.showNoticeDialog() ?: Unit

    companion object
}
