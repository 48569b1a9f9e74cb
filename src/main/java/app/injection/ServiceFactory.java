/*
 * Produces an ErrorMessageMapper on demand. get resolves its four providers at that moment and
 * passes the values through provideService to the module's provideErrorMessageMapper, which throws
 * a NullPointerException if it returns null. No result is cached, so each get returns whatever the
 * module builds on that call.
 */
package app.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.environment.AppEnvironment;
import app.provider.Serializer;
import app.service.errors.ErrorMessageMapper;

import au.com.valrevan.utils.StringProvider;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<ErrorMessageMapper> {
  private final AuthModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the Serializer passed second to the module. sessionProvider below supplies the
   * StringProvider passed last.
   */
  private final Provider<Serializer> settingsProvider;

  private final Provider<AppEnvironment> configProvider;

  private final Provider<StringProvider> sessionProvider;

  public ServiceFactory(AuthModule module, Provider<Context> contextProvider,
      Provider<Serializer> settingsProvider, Provider<AppEnvironment> configProvider,
      Provider<StringProvider> sessionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ErrorMessageMapper get() {
    // The providers are read in argument order on every call.
    return provideService(module, contextProvider.get(), settingsProvider.get(), configProvider.get(), sessionProvider.get());
  }

  public static ServiceFactory create(AuthModule module, Provider<Context> contextProvider,
      Provider<Serializer> settingsProvider, Provider<AppEnvironment> configProvider,
      Provider<StringProvider> sessionProvider) {
    return new ServiceFactory(module, contextProvider, settingsProvider, configProvider, sessionProvider);
  }

  /**
   * Static, so callers that already hold plain values can build the mapper without providers.
   */
  public static ErrorMessageMapper provideService(AuthModule instance, Context context,
      Serializer settings, AppEnvironment config, StringProvider session) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorMessageMapper(context, settings, config, session));
  }
}
