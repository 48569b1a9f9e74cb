/*
 * Supplies the welcome presenter for the splash screen by forwarding its dependencies to
 * WelcomePresenterImpl.
 */
package app.injection3

import android.content.Context
import analytics2.AnalyticsTracker
import app.auth3.AuthService
import app.payment2.KeyValueStore
import app.useraccount.UserAccountRepository
import app.welcome.WelcomePresenter
import app.welcome.WelcomePresenterImpl
import datashare.DataShareSource
import io.reactivex.Scheduler

class SplashModule {

  /**
   * Arguments go through in declaration order and nothing is cached, so each call returns a new
   * presenter.
   */
  fun providePresenter(analytics: AnalyticsTracker, uiScheduler: Scheduler, remoteConfig: KeyValueStore, userRepository: AuthService, userAccountRepository: UserAccountRepository, dataShareClient: DataShareSource, context: Context): WelcomePresenter = WelcomePresenterImpl(analytics, uiScheduler, remoteConfig, userRepository, userAccountRepository, dataShareClient, context)

}
