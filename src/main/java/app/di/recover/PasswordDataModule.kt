/*
 * Builds the presenters of one recovery flow so that all of them read and write a single
 * BehaviorSubject of PasswordData owned by this module instance. The subject starts from a default
 * PasswordData. When the constructor gets a non-empty mobile, a copy holding it as mac replaces
 * that default before any presenter exists. Every provider passes that same subject, so a value
 * pushed by one presenter is the current value the next one sees, while a second module instance
 * keeps separate state. The presenters that call AuthService also get the scheduler and a
 * MacErrorClassifier, which provideErrorHandler builds from a Context.
 */
package app.di.recover

import android.content.Context
import analytics2.AnalyticsTracker
import app.auth3.AuthService
import app.error.MacErrorClassifier
import app.passphrase.EnterPhoneNumberPresenter
import app.passphrase.RecoveryPresenter
import app.passphrase.SelectionPresenter
import app.rx.requireValue
import au.com.valrevan.recover.model.PasswordData
import io.reactivex.Scheduler
import recovery.unlockmac.MfaUnlockMacPresenter
import recovery.unlockmac.RecoverStepPresenter
import recovery.unlockmac.RecoverStepPresenterBase
import recovery.unlockmac.SmsUnlockMacPresenter
import recovery.unlockmac.RecoverPasswordPresenter
import io.reactivex.subjects.BehaviorSubject

class PasswordDataModule(mobile: String?) {
    /**
     * BehaviorSubject replays its latest value to each new subscriber, so a presenter that
     * subscribes later still gets the current PasswordData at once.
     */
    private val passwordDataSubject: BehaviorSubject<PasswordData> = BehaviorSubject.createDefault(PasswordData())

    init {
        // Pre-fills the first field when a non-empty value is passed in
        mobile?.takeIf { it.isNotEmpty() }?.let {
            // copy keeps every other field of the current value and changes only mac, so the first
            // value replayed to presenters already carries it.
            passwordDataSubject.onNext(passwordDataSubject.requireValue().copy(mac = it))
        }
    }

    fun provideRecoverFormUseCase(
        analytics: AnalyticsTracker
    ): RecoveryPresenter {
        return RecoverPasswordPresenter(
            analytics,
            passwordDataSubject
        )
    }

    fun provideRecoverSubmitUseCase(
        analytics: AnalyticsTracker,
        scheduler: Scheduler,
        userRepository: AuthService,
        recoverTamServiceErrorHandlerImpl: MacErrorClassifier
    ): SelectionPresenter {
        return MfaUnlockMacPresenter(
            analytics,
            userRepository,
            passwordDataSubject,
            scheduler,
            recoverTamServiceErrorHandlerImpl
        )
    }

    fun provideRecoverVerifyUseCase(
        analytics: AnalyticsTracker,
        scheduler: Scheduler,
        userRepository: AuthService,
        recoverTamServiceErrorHandlerImpl: MacErrorClassifier
    ): EnterPhoneNumberPresenter  {
        return SmsUnlockMacPresenter(
            analytics,
            userRepository,
            passwordDataSubject,
            scheduler,
            recoverTamServiceErrorHandlerImpl
        )
    }

    fun provideRecoverStateUseCase(
        analytics: AnalyticsTracker,
        scheduler: Scheduler
    ): RecoverStepPresenterBase {
        return RecoverStepPresenter(
            analytics,
            passwordDataSubject,
            scheduler
        )
    }

    fun provideErrorHandler(context: Context) = MacErrorClassifier(context)
}
