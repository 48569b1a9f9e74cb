/*
 * Builds the presenters of a mac recovery flow, each given the same BehaviorSubject of MacData
 * owned by this module instance, so every step reads the latest value another step pushed. The
 * presenter each provider creates is the constructor call in its body, which is what to check when
 * wiring a screen. Only EmailPresenter receives AuthService and the MacErrorClassifier. The
 * scheduler reaches the DateOfBirth, Email and MacRecover presenters, while NamePresenter gets
 * just the tracker and the subject.
 */
package app.di.recover

import android.content.Context
import analytics2.AnalyticsTracker
import app.auth3.AuthService
import app.error.MacErrorClassifier
import app.passphrase.DateOfBirthPresenter
import app.passphrase.DateOfBirthPresenterBase
import app.passphrase.EmailPresenter
import app.passphrase.EmailPresenterBase
import app.passphrase.MacRecoverPresenter
import app.passphrase.NamePresenter
import app.passphrase.NamePresenterBase
import app.passphrase.SupportPresenter
import au.com.valrevan.recover.model.MacData
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

class RecoverMacModule {
    /**
     * Starts from a default MacData, which any presenter subscribing before the first push
     * receives.
     */
    private val macSubject: BehaviorSubject<MacData> = BehaviorSubject.createDefault(
        MacData()
    )

    fun provideMacUseCase(analytics: AnalyticsTracker, scheduler: Scheduler): SupportPresenter {
        return DateOfBirthPresenter(analytics, macSubject, scheduler)
    }

    fun providePasswordUseCase(analytics: AnalyticsTracker,
                               scheduler: Scheduler,
                               userUserRepository: AuthService,
                               recoverTamServiceErrorHandlerImpl: MacErrorClassifier
    ): EmailPresenterBase {
        return EmailPresenter(analytics, macSubject, scheduler, userUserRepository, recoverTamServiceErrorHandlerImpl)
    }

    fun provideMacVerifyUseCase(
        analytics: AnalyticsTracker,
        scheduler: Scheduler
    ): NamePresenterBase {
        return NamePresenter(analytics, macSubject)
    }

    fun provideMacSubmitUseCase(
        analytics: AnalyticsTracker,
        scheduler: Scheduler
    ): DateOfBirthPresenterBase {
        return MacRecoverPresenter(analytics, macSubject, scheduler)
    }

    fun provideErrorHandler(context: Context) = MacErrorClassifier(context)
}
