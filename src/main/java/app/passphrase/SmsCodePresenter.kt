/*
 * Base presenter for SMS code entry: it requests a code for the stored phone number and MAC, saves
 * the returned token into the shared PasswordData subject, and hands checking of the typed code to
 * subclasses through verifyCode. Two BehaviorSubjects, smsDetails and loading, feed a
 * once-a-second stream that enables input and shows a 30-second resend countdown. Typed text is
 * copied into data as it changes, and subscriptions are started in onAttach and registered through
 * addToComposite.
 */
package app.passphrase

import analytics2.AnalyticsTracker
import app.auth.showError
import app.auth3.AuthService
import app.error.MacErrorClassifier
import app.payment2.withOrdinalSuffix
import app.rx.OnSwallowObserver
import app.rx.OnSwallowSingleObserver
import app.rx.requireValue
import au.com.valrevan.recover.model.PasswordData
import contract.SecureInputView
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

abstract class SmsCodePresenter(
    val analytics: AnalyticsTracker,
    val userRepository: AuthService,
    val data: BehaviorSubject<PasswordData>,
    val uiScheduler: Scheduler,
    val errorHandler: MacErrorClassifier
) : EnterPhoneNumberPresenter() {
    /**
     * Holds the count of codes sent and the time of the last send; it is replaced with a copy, not
     * mutated, after each successful request.
     */
    val smsDetails = BehaviorSubject.createDefault(SmsDetails())

    /**
     * True while a code request is in flight; it is set in onSubscribe and cleared in onSuccess
     * and onError.
     */
    private val loading = BehaviorSubject.createDefault(false)

    init {
        // Runs the subclass hook once per instance, during construction.
        initialize()
    }

    private fun observeResendTimer() {
        // Because both subjects already hold a value, the combined stream emits on each one-second
        // tick and on each change to smsDetails or loading, so the first update arrives about a
        // second after attach.
        Observables.combineLatest(
            Observable.interval(1, TimeUnit.SECONDS),
            smsDetails,
            loading
        ) { _, details, isLoading ->
            isLoading to details
        }
            .observeOn(uiScheduler)
            .subscribe(object : OnSwallowObserver<Pair<Boolean, SmsDetails>>(analytics) {
                override fun onSubscribe(d: Disposable) {
                    d.addToComposite()
                }

                override fun onNext(pair: Pair<Boolean, SmsDetails>) {
                    // Whole seconds left of a 30-second wait: a send 12,400 ms ago gives 12
                    // elapsed seconds and 18 left, and after 30 s or more the value is zero or
                    // negative.
                    val secondsLeft = 30 -
                            (System.currentTimeMillis() - pair.second.timeMsSent) / 1000
                    // While loading, input is disabled, submit is set and the countdown is hidden;
                    // otherwise submit is set only once the countdown reaches zero, and the
                    // countdown shows only while seconds remain.
                    view?.setSecureEnabled(!pair.first)
                    view?.setSecureSubmit(pair.first || secondsLeft <= 0L)
                    view?.setSecureVisible(
                        !pair.first && secondsLeft > 0L,
                        secondsLeft.toInt()
                    )
                }
            })
    }

    private fun observeSmsCodeInput() {
        view?.secureValueChanges()?.observeOn(uiScheduler)
            ?.subscribe(object : OnSwallowObserver<String>(analytics) {
                override fun onSubscribe(d: Disposable) {
                    d.addToComposite()
                }

                override fun onNext(value: String) {
                    // Each new value replaces smsCode in data, so it can be shown again as the
                    // hint on a later attach.
                    data.changedTo {
                        it.copy(smsCode = value)
                    }
                }
            })
    }

    override fun onNextClicked() {
        view?.apply {
            val secureCode = secureValue
            // An empty code shows a prompt instead of reaching verifyCode.
            if (secureCode.isEmpty()) {
                showSecureInfo("Please enter the secure code first")
            } else {
                verifyCode(secureCode)
            }
        }
    }

    override fun onCountryListRequested() {
        val passwordData = data.requireValue()

        view?.apply {
            // The label uses the last three characters of the formatted number and is skipped when
            // there is no number.
            passwordData.formattedPhoneNumber?.takeLast(3)
                ?.let { lastDigits ->
                    showSecureLabel(
                        getResourceString(
                            R.string.mac_error_message,
                            lastDigits
                        )
                    )
                }
        }

        val mac = passwordData.mac
        val phoneNumber = passwordData.formattedPhoneNumber

        // Both values must be present before a request is made; a missing one shows a warning and
        // stops here.
        if (mac == null) {
            view?.showSecureWarning("Mac can not be null")
            return
        }
        if (phoneNumber == null) {
            view?.showSecureWarning("Phone number can not be null")
            return
        }

        requestSmsCode(phoneNumber, mac)
            .observeOn(uiScheduler)
            .subscribe(object : OnSwallowSingleObserver<String>(analytics) {
                override fun onSubscribe(d: Disposable) {
                    d.addToComposite()
                    loading.onNext(true)
                }

                override fun onSuccess(token: String) {
                    loading.onNext(false)
                    val details = smsDetails.requireValue()
                    // Example: a count of 1 becomes 2, and the send time is reset to now, which
                    // restarts the 30-second countdown in observeResendTimer.
                    smsDetails.onNext(
                        details.copy(
                            countSmsSent = details.countSmsSent + 1,
                            timeMsSent = System.currentTimeMillis()
                        )
                    )

                    // The returned token is kept as the generated OTP token that verifyCode sends.
                    data.changedTo {
                        it.copy(generatedOtpToken = token)
                    }

                    view?.apply {
                        data.requireValue().formattedPhoneNumber
                            ?.takeLast(3)
                            ?.let { lastDigits ->
                                showSecureLabel(
                                    getResourceString(
                                        R.string.enter_your_code,
                                        withOrdinalSuffix(smsDetails.requireValue().countSmsSent),
                                        lastDigits
                                    )
                                )
                            }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loading.onNext(false)

                    view?.apply {
                        // A recognised error type shows itself on this view; a plain warning
                        // message is shown only when toErrorType gives null.
                        if (errorHandler.toErrorType(e)?.also {
                                it.showError(this)
                            } == null) {
                            showSecureWarning(errorHandler.getErrorMessage(e))
                        }
                    }
                }
            })
    }

    override fun onAttach(view: SecureInputView) {
        super.onAttach(view)
        view.apply {
            requestFocus()
            clearSecureInput()
            val passwordData = data.requireValue()
            // Shows the last code typed, or no hint when none is stored.
            showSecureHint(passwordData.smsCode ?: "")

            passwordData.formattedPhoneNumber?.takeLast(3)?.let { lastDigits ->
                showSecureLabel(
                    getResourceString(
                        R.string.enter_your_code,
                        withOrdinalSuffix(smsDetails.requireValue().countSmsSent),
                        lastDigits
                    )
                )
            }
        }
        // Started after super.onAttach and the view setup; observeSmsCodeInput subscribes only
        // when view is non-null.
        observeResendTimer()
        observeSmsCodeInput()
    }

    override fun onDetach() {
        // The progress dialog is hidden before the base detach runs.
        view?.hideProgressDialog()
        super.onDetach()
    }

    /**
     * The emitted string becomes the generated OTP token in data.
     */
    abstract fun requestSmsCode(phoneNumber: String, mac: String): Single<String>

    /**
     * Receives the non-empty code from onNextClicked.
     */
    abstract fun verifyCode(code: String)

    abstract fun initialize()

    companion object
}
