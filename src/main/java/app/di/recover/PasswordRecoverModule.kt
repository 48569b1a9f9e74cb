/*
 * Builds the presenters of a password-recovery flow around one BehaviorSubject of PasswordData
 * owned by the module instance. The subject is handed to every presenter that takes state, so each
 * step sees the data an earlier step pushed. The disclaimer presenter also gets the password text
 * of a Disclaimers object, read from the KeyValueStore under disclaimerKey on each call to
 * provideDisclaimerUseCase. The submit presenter gets a new PhoneNumberValidatorImpl per call, and
 * provideErrorHandler makes the MacErrorClassifier from a Context.
 */
package app.di.recover

import android.content.Context
import analytics2.AnalyticsTracker
import app.auth3.AuthService
import app.error.MacErrorClassifier
import app.passphrase.DisclaimerPresenter
import app.passphrase.MacRecoveryPresenter
import app.passphrase.PasswordRecoverPresenter
import app.passphrase.RecoverPasswordEnterPhoneNumberPresenter
import app.passphrase.RecoverPresenter
import app.passphrase.RecoveryPresenter
import app.passphrase.SelectionPresenter
import app.password.RecoverPasswordPresenter
import app.payment2.KeyValueStore
import au.com.valrevan.recover.model.PasswordData
import au.com.valrevan.repository.disclaimer.model.Disclaimers
import io.reactivex.Scheduler
import support.PhoneNumberValidatorImpl
import timber.log.Timber
import io.reactivex.subjects.BehaviorSubject

class PasswordRecoverModule(
    private val disclaimerKey: String) {

    private val smallSpacing = 6f
    private val largeSpacing = 12f
    private val passwordDataSubject: BehaviorSubject<PasswordData> = BehaviorSubject.createDefault(
        PasswordData()
    )

    fun provideFormUseCase(analytics: AnalyticsTracker, scheduler: Scheduler): RecoveryPresenter {
        return MacRecoveryPresenter(analytics, passwordDataSubject)
    }

    fun provideDisclaimerUseCase(
        analytics: AnalyticsTracker,
        scheduler: Scheduler,
        userRepository: AuthService,
        recoverTamServiceErrorHandlerImpl: MacErrorClassifier,
        remoteConfigProvider: KeyValueStore
    ): DisclaimerPresenter {
        // Any exception from the lookup is logged through Timber and becomes null, so a failed
        // config read still lets the presenter be built.
        val disclaimers = try {
            remoteConfigProvider.getObject(
                Disclaimers::class.java,
                disclaimerKey
            )
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        // This RecoverPasswordPresenter comes from app.password, not the recovery.unlockmac class
        // of the same name. A null Disclaimers or a null password field gives it an empty string.
        return RecoverPasswordPresenter(
            analytics,
            userRepository,
            passwordDataSubject,
            scheduler,
            recoverTamServiceErrorHandlerImpl,
            disclaimers?.password ?: ""
        )
    }

    fun provideSubmitUseCase(
        analytics: AnalyticsTracker,
        scheduler: Scheduler,
        userRepository: AuthService,
        recoverTamServiceErrorHandlerImpl: MacErrorClassifier
    ): SelectionPresenter {
        return RecoverPasswordEnterPhoneNumberPresenter(
            analytics,
            userRepository,
            passwordDataSubject,
            scheduler,
            recoverTamServiceErrorHandlerImpl,
            PhoneNumberValidatorImpl()
        )
    }

    fun provideStateUseCase(analytics: AnalyticsTracker, scheduler: Scheduler): RecoverPresenter  {
        return PasswordRecoverPresenter(analytics, passwordDataSubject, scheduler)
    }

    fun provideErrorHandler(context: Context) = MacErrorClassifier(context)
}
