package recovery.unlockmac

import analytics2.AnalyticsTracker
import app.auth3.AuthService
import app.error.MacErrorClassifier
import app.passphrase.RecoverPasswordEnterPhoneNumberPresenter
import au.com.valrevan.recover.model.PasswordData
import io.reactivex.Scheduler
import io.reactivex.Single
import com.valrevan.service.api.authentication.model.RecoverPasswordResultDto
import support.PhoneNumberValidatorImpl
import unlockmacanalytics.UnlockMacEnterPhoneNumberScreen
import io.reactivex.subjects.BehaviorSubject

/**
 * Each presenter gets its own PhoneNumberValidatorImpl; the rest of the phone-entry behaviour
 * comes from RecoverPasswordEnterPhoneNumberPresenter.
 */
class MfaUnlockMacPresenter(
    analytics: AnalyticsTracker,
    private val userRepository: AuthService,
    private val data: BehaviorSubject<PasswordData>,
    uiScheduler: Scheduler,
    errorHandler: MacErrorClassifier
) : RecoverPasswordEnterPhoneNumberPresenter(analytics, userRepository, data, uiScheduler, errorHandler, PhoneNumberValidatorImpl()) {

    /**
     * Tracked as the phone-number screen of the unlock-MAC flow.
     */
    override fun trackScreen() {
        analytics.sendScreenView(UnlockMacEnterPhoneNumberScreen())
    }

    /**
     * The unlock's phone step asks for the unlock code for this number and MAC; its challenge is
     * kept as the generated OTP token, which moves the flow on to the SMS step.
     */
    override fun forgotPassword(phoneNumber: String, mac: String): Single<RecoverPasswordResultDto> =
        userRepository.generateOtpUnlockMac(phoneNumber, mac)
            .doOnSuccess { challengeId -> data.changedTo { it.copy(generatedOtpToken = challengeId) } }
            .map { challengeId -> RecoverPasswordResultDto(accessToken = challengeId, mac = mac) }
}
