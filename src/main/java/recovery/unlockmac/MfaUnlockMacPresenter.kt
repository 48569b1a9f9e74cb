package recovery.unlockmac

import analytics2.AnalyticsTracker
import app.auth3.AuthService
import app.error.MacErrorClassifier
import app.passphrase.RecoverPasswordEnterPhoneNumberPresenter
import au.com.valrevan.recover.model.PasswordData
import io.reactivex.Scheduler
import support.PhoneNumberValidatorImpl
import unlockmacanalytics.UnlockMacEnterPhoneNumberScreen
import io.reactivex.subjects.BehaviorSubject

/**
 * Each presenter gets its own PhoneNumberValidatorImpl; the rest of the phone-entry behaviour
 * comes from RecoverPasswordEnterPhoneNumberPresenter.
 */
class MfaUnlockMacPresenter(
    analytics: AnalyticsTracker,
    userRepository: AuthService,
    data: BehaviorSubject<PasswordData>,
    uiScheduler: Scheduler,
    errorHandler: MacErrorClassifier
) : RecoverPasswordEnterPhoneNumberPresenter(analytics, userRepository, data, uiScheduler, errorHandler, PhoneNumberValidatorImpl()) {

    /**
     * Tracked as the phone-number screen of the unlock-MAC flow.
     */
    override fun trackScreen() {
        analytics.sendScreenView(UnlockMacEnterPhoneNumberScreen())
    }

    override fun forgotPassword(phoneNumber: String, mac: String): Nothing {
        throw NotImplementedError("Mac unlock not implemented for MFA")
    }
}
