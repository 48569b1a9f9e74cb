/*
 * Supplies a NetworkActivityInterceptor built by ApiModule.provideNetworkActivitiesInterceptor
 * from an AnalyticsTracker and a Context. get() resolves both providers and calls the static
 * helper of the same name.
 */
package app.di4;

import android.content.Context;

import analytics2.AnalyticsTracker;
import app.channel.NetworkActivityInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkActivitiesInterceptorFactory implements Factory<NetworkActivityInterceptor> {
  private final ApiModule module;

  private final Provider<AnalyticsTracker> clientProvider;

  private final Provider<Context> contextProvider;

  public NetworkActivitiesInterceptorFactory(ApiModule module, Provider<AnalyticsTracker> clientProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
  }

  public static NetworkActivitiesInterceptorFactory create(ApiModule module,
      Provider<AnalyticsTracker> clientProvider, Provider<Context> contextProvider) {
    return new NetworkActivitiesInterceptorFactory(module, clientProvider, contextProvider);
  }

  public static NetworkActivityInterceptor provideNetworkActivitiesInterceptor(ApiModule module, AnalyticsTracker client,
      Context context) {
    // A null interceptor from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideNetworkActivitiesInterceptor(client, context));
  }

  @Override
  public NetworkActivityInterceptor get() {
    // The tracker provider is asked before the Context provider, on every call.
    return provideNetworkActivitiesInterceptor(module, clientProvider.get(), contextProvider.get());
  }
}
