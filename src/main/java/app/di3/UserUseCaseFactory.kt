/*
 * Builds the settings use case by creating a SettingsPresenter, returned as a
 * TutorialPresenterBase, from the given analytics tracker, auth service, support provider, UI
 * scheduler and repositories.
 */
package app.di3

import analytics2.AnalyticsTracker
import app.auth3.AuthService
import app.dashboard.TutorialPresenterBase
import app.mfa.repository.TutorialPopUpRepository
import app.dashboard.SettingsPresenter
import support.SupportNumberProvider
import app.useraccount.UserAccountRepository
import io.reactivex.Scheduler

class UserUseCaseFactory {
    fun createUserUseCase(analytics: AnalyticsTracker,
                          userRepository: AuthService,
                          supportRepository: SupportNumberProvider,
                          uiScheduler: Scheduler,
                          userAccountRepository: UserAccountRepository,
                          authTutorialStatusRepository: TutorialPopUpRepository
    ): TutorialPresenterBase {
        // Arguments are forwarded in the order they arrive; this presenter gets only a UI
        // scheduler, with no IO scheduler.
        return SettingsPresenter(analytics, userRepository, supportRepository, uiScheduler,userAccountRepository,authTutorialStatusRepository)
    }
}
