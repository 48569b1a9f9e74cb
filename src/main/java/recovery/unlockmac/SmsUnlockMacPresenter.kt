/*
 * Handles the SMS step of the unlock. initialize reports the screen view, and requestSmsCode asks
 * for the code again with the same generateOtpUnlockMac call used on the phone step. verifyCode
 * reads the MAC, the formatted phone number and the OTP token from the shared data, then submits
 * the code through unlockMac, showing a progress dialog while the request runs.
 */
package recovery.unlockmac

import analytics2.AnalyticsTracker
import app.auth.showError
import app.auth3.AuthService
import app.error.MacErrorClassifier
import app.passphrase.SmsCodePresenter
import app.rx.requireValue
import au.com.valrevan.recover.model.PasswordData
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import unlockmacanalytics.UnlockMacEnterSmsScreen
import unlockmacanalytics.UnlockMacSuccessScreen
import io.reactivex.subjects.BehaviorSubject

class SmsUnlockMacPresenter(
    analytics: AnalyticsTracker,
    userRepository: AuthService,
    data: BehaviorSubject<PasswordData>,
    uiScheduler: Scheduler,
    errorHandler: MacErrorClassifier
) : SmsCodePresenter(analytics, userRepository, data, uiScheduler, errorHandler) {

    override fun initialize() {
        analytics.sendScreenView(UnlockMacEnterSmsScreen())
    }

    override fun requestSmsCode(phoneNumber: String, mac: String): Single<String> {
        return userRepository.generateOtpUnlockMac(phoneNumber, mac)
    }

    override fun verifyCode(smsCode: String) {
        val data = this.data.requireValue()
        val mac = data.mac
        val formattedPhoneNumber = data.formattedPhoneNumber
        val generatedOtpToken = data.generatedOtpToken

        // Fields are checked in this order, so if several are null only the first warning (MAC,
        // then phone, then token) is shown and no request is made.
        when {
            mac == null -> view?.showSecureWarning("Mac can not be null")
            formattedPhoneNumber == null -> view?.showSecureWarning("Phone number can not be null")
            generatedOtpToken == null -> view?.showSecureWarning("Otp token can not be null")
            else -> {
                // observeOn moves both callbacks onto uiScheduler, where they update the view.
                val single: Completable = userRepository.unlockMac(generatedOtpToken, mac, smsCode).observeOn(uiScheduler)
                val disposable = single.subscribe(
                    analytics,
                    onComplete = {
                        analytics.sendScreenView(UnlockMacSuccessScreen())
                        view?.hideProgressDialog()
                        this.data.value?.mac?.also {
                            view?.showSecureError(it)
                        }
                    },
                    onError = {
                        view?.hideProgressDialog()
                        view?.let { screen ->
                            errorHandler.toErrorType(it)?.also { errorType ->
                                errorType.showError(screen)
                            } ?: run {
                                // This branch is used when the classifier returns no error type
                                // for the failure; the classifier's message is shown instead.
                                screen.showSecureWarning(errorHandler.getErrorMessage(it))
                            }
                        }
                    }
                )
                // The dialog is given the subscription's disposable.
                view?.showProgressDialog(null, disposable)
            }
        }
    }

}
