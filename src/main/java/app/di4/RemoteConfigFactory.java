/*
 * Supplies a RemoteConfigManager built by AnalyticsModule.provideRemoteConfig from a Context and a
 * Serializer. get() resolves both providers and calls the static provideRemoteConfig, which works
 * without an instance.
 */
package app.di4;

import android.content.Context;

import app.analytics.RemoteConfigManager;
import app.provider.Serializer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteConfigFactory implements Factory<RemoteConfigManager> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Serializer> serializerProvider;

  public RemoteConfigFactory(AnalyticsModule module, Provider<Context> contextProvider,
      Provider<Serializer> serializerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serializerProvider = serializerProvider;
  }

  public static RemoteConfigFactory create(AnalyticsModule module,
      Provider<Context> contextProvider, Provider<Serializer> serializerProvider) {
    return new RemoteConfigFactory(module, contextProvider, serializerProvider);
  }

  public static RemoteConfigManager provideRemoteConfig(AnalyticsModule module, Context context,
      Serializer serializer) {
    // checkNotNullFromProvides turns a null manager into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRemoteConfig(context, serializer));
  }

  @Override
  public RemoteConfigManager get() {
    // The Context provider is asked before the Serializer provider, each time get() runs.
    return provideRemoteConfig(module, contextProvider.get(), serializerProvider.get());
  }
}
