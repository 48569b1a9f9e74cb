/*
 * Dagger factory for ClientIdInterceptor, which ApiModule.provideCommonServiceInterceptor builds
 * from an Android Context, an AppEnvironment and a TargetRouteStore. get reads the three providers
 * in that order on every call. It passes them through the static provideClientIdInterceptor, which
 * rejects a null result with NullPointerException.
 */
package app.di4;

import android.content.Context;

import app.environment.AppEnvironment;
import app.network.ClientIdInterceptor;
import app.routes.TargetRouteStore;

import javax.inject.Provider;

public final class TokenProviderFactory implements dagger.internal.Factory<ClientIdInterceptor> {
  private final ApiModule component;

  private final Provider<Context> contextProvider;

  private final Provider<AppEnvironment> environmentProvider;

  private final Provider<TargetRouteStore> targetRouteStoreProvider;

  public TokenProviderFactory(ApiModule component, Provider<Context> contextProvider,
      Provider<AppEnvironment> environmentProvider,
      Provider<TargetRouteStore> targetRouteStoreProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.environmentProvider = environmentProvider;
    this.targetRouteStoreProvider = targetRouteStoreProvider;
  }

  /**
   * Nothing is stored, so every call may return a different interceptor unless the module itself
   * reuses one.
   */
  @Override
  public ClientIdInterceptor get() {
    return provideClientIdInterceptor(component, contextProvider.get(), environmentProvider.get(), targetRouteStoreProvider.get());
  }

  public static TokenProviderFactory create(ApiModule component,
      Provider<Context> contextProvider, Provider<AppEnvironment> environmentProvider,
      Provider<TargetRouteStore> targetRouteStoreProvider) {
    return new TokenProviderFactory(component, contextProvider, environmentProvider, targetRouteStoreProvider);
  }

  /**
   * The argument order matches provideCommonServiceInterceptor's parameters; the three types
   * differ, so a mismatch would not compile.
   */
  public static ClientIdInterceptor provideClientIdInterceptor(ApiModule instance,
      Context context, AppEnvironment environment, TargetRouteStore targetRouteStore) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCommonServiceInterceptor(context, environment, targetRouteStore));
  }
}
