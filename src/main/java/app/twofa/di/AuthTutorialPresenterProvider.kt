/*
 * Creates an AuthTutorialPresenter by handing every argument straight to a new
 * DefaultAuthTutorialPresenter. The provider holds no state, so each call yields a separate
 * presenter.
 */
package app.twofa.di

import analytics2.AnalyticsTracker
import android.content.Context
import app.auth3.AuthService
import app.mfa.repository.AuthenticatorLocationSource
import app.mfa.repository.TutorialPopUpRepository
import app.tutorial.AuthTutorialPresenter
import app.tutorial.DefaultAuthTutorialPresenter
import app.useraccount.UserAccountRepository
import io.reactivex.Scheduler

class AuthTutorialPresenterProvider {

    fun provideAuthTutorialPresenter(
        analytics: AnalyticsTracker,
        context: Context,
        uiScheduler: Scheduler,
        authenticatorPingRepository: AuthenticatorLocationSource,
        authTutorialStatusRepository: TutorialPopUpRepository,
        userAccountRepository: UserAccountRepository,
        userRepository: AuthService): AuthTutorialPresenter {
        // Arguments are passed positionally in the same order they are declared above, so a
        // parameter reorder in either this method or DefaultAuthTutorialPresenter must be matched
        // in the other.
        return DefaultAuthTutorialPresenter(
            analytics,
            context,
            uiScheduler,
            authenticatorPingRepository,
            authTutorialStatusRepository,
            userAccountRepository,
            userRepository)
    }
}
