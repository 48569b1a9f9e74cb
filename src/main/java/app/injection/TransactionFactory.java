/*
 * Builds a PinLoginPresenter by passing its seven arguments unchanged to the module's
 * provideLoginSettingsPresenter, and throws a NullPointerException if that call returns null.
 */
package app.injection;

import analytics2.AnalyticsTracker;
import app.auth3.AuthService;
import app.accounts.sync.AccountSyncer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.login2.PinLoginPresenter;
import encrypted.storage.EncryptedRepository;
import properties.MfaStateListener;

import io.reactivex.Scheduler;

public abstract class TransactionFactory implements Factory<PinLoginPresenter> {
  /**
   * Two parameters share the Scheduler type, the UI scheduler first and the IO scheduler later, so
   * swapping them at a call site would still compile.
   */
  public static PinLoginPresenter create(AuthenticatorSyncModule settings, AuthService authService,
      Scheduler uiMessenger, AnalyticsTracker analytics,
      EncryptedRepository preferenceStore, Scheduler ioScheduler, MfaStateListener navigator,
      AccountSyncer authenticator) {
    return Preconditions.checkNotNullFromProvides(settings.provideLoginSettingsPresenter(authService, uiMessenger, analytics, preferenceStore, ioScheduler, navigator, authenticator));
  }
}
