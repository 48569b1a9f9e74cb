/*
 * Builds the app-version use case by passing the given analytics tracker, UI scheduler,
 * repositories, MFA state listener and version string to a new AuthTutorialPresenter.
 */
package app.di3

import analytics2.AnalyticsTracker
import app.dashboard.AppVersionUseCase
import app.dashboard.AuthTutorialPresenter
import app.mfa.repository.TutorialPopUpRepository
import app.useraccount.UserAccountRepository
import io.reactivex.Scheduler
import properties.MfaStateListener

class  AppVersionUseCaseFactory {
    fun createAppVersionUseCase (
        analytics: AnalyticsTracker,
        uiScheduler: Scheduler,
        userAccountRepository: UserAccountRepository,
        authTutorialStatusRepository: TutorialPopUpRepository,
        properties: MfaStateListener,
        appVersion : String
    ) : AppVersionUseCase {
        // The presenter takes these arguments in a different order from this method's parameters,
        // so check each position when either signature changes.
        return AuthTutorialPresenter(analytics, properties, uiScheduler,authTutorialStatusRepository,userAccountRepository,appVersion)
    }
}
