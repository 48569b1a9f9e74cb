/*
 * Dagger factory that makes a LoginNavigator from SessionModule.provideSessionHandler. get()
 * fetches the session manager from its provider on each call, ApiComponent calls the static
 * provide directly, and checkNotNullFromProvides throws NullPointerException if the module returns
 * null.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.environment.AuthSessionManager;
import javax.inject.Provider;
import navigation.LoginNavigator;

public final class LoginNavigatorProvider implements Factory<LoginNavigator> {
  private final SessionModule module;

  private final Provider<AuthSessionManager> sessionManagerProvider;

  public LoginNavigatorProvider(SessionModule module, Provider<AuthSessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public LoginNavigator get() {
    return provide(module, sessionManagerProvider.get());
  }

  public static LoginNavigator provide(SessionModule instance,
      AuthSessionManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionHandler(sessionManager));
  }
}
