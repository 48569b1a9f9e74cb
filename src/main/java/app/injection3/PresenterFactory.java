/*
 * Wraps SplashModule.providePresenter as a Dagger-style factory. The static providePresenter
 * forwards seven dependencies to the module and rejects a null presenter with
 * NullPointerException. get has no module or dependencies of its own and passes null for each.
 * ComponentImpl in this package calls the static method directly with real values instead.
 */
package app.injection3;

import android.content.Context;

import analytics2.AnalyticsTracker;
import app.auth3.AuthService;
import app.payment2.KeyValueStore;
import app.useraccount.UserAccountRepository;
import app.welcome.WelcomePresenter;
import datashare.DataShareSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

public final class PresenterFactory implements Factory<WelcomePresenter> {
  @Override
  public WelcomePresenter get() {
    return providePresenter(null, null, null, null, null, null, null, null);
  }

  public static WelcomePresenter providePresenter(SplashModule splashModule,
      AnalyticsTracker tracker, Scheduler scheduler, KeyValueStore store, AuthService service,
      UserAccountRepository repository, DataShareSource dataShareSource, Context context) {
    return Preconditions.checkNotNullFromProvides(splashModule.providePresenter(tracker, scheduler, store, service, repository, dataShareSource, context));
  }
}
