/*
 * Supplies an AuthenticationService by calling ServiceFactory.createAuthenticationService with
 * nine dependencies. The constructor and create() only store the module and the nine providers.
 * get() resolves every provider and forwards the values, in parameter order, to the static
 * provideAuthenticationService, which also serves callers holding the values directly. Whether
 * get() returns a new service each time depends on the module and on how the providers are scoped,
 * not on this class.
 */
package app.di4;

import android.content.Context;

import analytics2.AnalyticsTracker;
import app.environment.AppEnvironment;
import com.valrevan.service.api.TamServiceErrorHandler;
import app.payment2.SettingsStore;
import com.valrevan.service.api.ChannelServicesAPI;
import com.valrevan.service.api.OAuthAPI;
import com.valrevan.service.api.TamAPI;
import com.valrevan.service.api.authentication.AuthenticationService;
import device.DeviceId;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationServiceFactory implements Factory<AuthenticationService> {
  private final ServiceFactory module;

  private final Provider<AppEnvironment> environmentProvider;

  private final Provider<DeviceId> deviceIdProvider;

  /**
   * Supplies the AnalyticsTracker that is passed on as the client argument.
   */
  private final Provider<AnalyticsTracker> clientProvider;

  private final Provider<TamAPI> tamApiProvider;

  private final Provider<ChannelServicesAPI> channelApiProvider;

  private final Provider<OAuthAPI> oauthApiProvider;

  /**
   * Supplies the TamServiceErrorHandler that is forwarded to the module together with the three
   * API objects.
   */
  private final Provider<TamServiceErrorHandler> errorHandlerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsStore> settingsStoreProvider;

  public AuthenticationServiceFactory(ServiceFactory module,
      Provider<AppEnvironment> environmentProvider, Provider<DeviceId> deviceIdProvider,
      Provider<AnalyticsTracker> clientProvider, Provider<TamAPI> tamApiProvider,
      Provider<ChannelServicesAPI> channelApiProvider,
      Provider<OAuthAPI> oauthApiProvider, Provider<TamServiceErrorHandler> errorHandlerProvider,
      Provider<Context> contextProvider, Provider<SettingsStore> settingsStoreProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.clientProvider = clientProvider;
    this.tamApiProvider = tamApiProvider;
    this.channelApiProvider = channelApiProvider;
    this.oauthApiProvider = oauthApiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.contextProvider = contextProvider;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  public static AuthenticationServiceFactory create(ServiceFactory module,
      Provider<AppEnvironment> environmentProvider, Provider<DeviceId> deviceIdProvider,
      Provider<AnalyticsTracker> clientProvider, Provider<TamAPI> tamApiProvider,
      Provider<ChannelServicesAPI> channelApiProvider,
      Provider<OAuthAPI> oauthApiProvider, Provider<TamServiceErrorHandler> errorHandlerProvider,
      Provider<Context> contextProvider, Provider<SettingsStore> settingsStoreProvider) {
    // Same as calling the constructor; it stores the providers and resolves none of them yet.
    return new AuthenticationServiceFactory(module, environmentProvider, deviceIdProvider, clientProvider, tamApiProvider, channelApiProvider, oauthApiProvider, errorHandlerProvider, contextProvider, settingsStoreProvider);
  }

  public static AuthenticationService provideAuthenticationService(ServiceFactory module,
      AppEnvironment environment, DeviceId deviceId, AnalyticsTracker client, TamAPI tamApi,
      ChannelServicesAPI channelApi, OAuthAPI oauthApi, TamServiceErrorHandler errorHandler, Context context,
      SettingsStore settingsStore) {
    // The module method used here is createAuthenticationService, not a provide-named one. A null
    // result from it is turned into a NullPointerException by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.createAuthenticationService(environment, deviceId, client, tamApi, channelApi, oauthApi, errorHandler, context, settingsStore));
  }

  @Override
  public AuthenticationService get() {
    // All ten providers are resolved on every call, in the order written, before the module is
    // reached. An exception thrown by any provider therefore stops the build before
    // createAuthenticationService runs.
    return provideAuthenticationService(module, environmentProvider.get(), deviceIdProvider.get(), clientProvider.get(), tamApiProvider.get(), channelApiProvider.get(), oauthApiProvider.get(), errorHandlerProvider.get(), contextProvider.get(), settingsStoreProvider.get());
  }
}
