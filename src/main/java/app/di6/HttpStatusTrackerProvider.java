/*
 * Dagger factory that builds an HttpStatusTracker by passing an AuthSessionManager from its
 * provider into AppModule.provideStatusTracker. Each get() resolves the session manager first and
 * then calls the module, and no tracker is cached here.
 */
package app.di6;

import app.environment.AuthSessionManager;

import com.valrevan.service.api.network.HttpStatusTracker;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpStatusTrackerProvider implements Factory<HttpStatusTracker> {
  private final AppModule component;

  /**
   * Supplies the AuthSessionManager argument. It is read only inside get(), so constructing this
   * factory does not create a session manager.
   */
  private final Provider<AuthSessionManager> clientProvider;

  public HttpStatusTrackerProvider(AppModule component,
      Provider<AuthSessionManager> clientProvider) {
    this.component = component;
    this.clientProvider = clientProvider;
  }

  public static HttpStatusTrackerProvider create(AppModule component,
      Provider<AuthSessionManager> clientProvider) {
    return new HttpStatusTrackerProvider(component, clientProvider);
  }

  public static HttpStatusTracker provideHttpStatusTracker(AppModule component, AuthSessionManager client) {
    // A null tracker from the module triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.provideStatusTracker(client));
  }

  @Override
  public HttpStatusTracker get() {
    return provideHttpStatusTracker(component, clientProvider.get());
  }
}
