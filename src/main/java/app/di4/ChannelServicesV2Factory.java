/*
 * Dagger factory for the ChannelServicesV2API client. It gathers fifteen dependencies from
 * providers and passes them, with the held ApiModule, to provideChannelServicesV2Api. These
 * include the Android Context, an AppEnvironment, a Long timeout, an Integer retry count, three
 * interceptors, a Serializer, an ErrorV2Converter and the main Scheduler, among others. get
 * resolves them in constructor order and calls the static provideChannelServicesV2, which receives
 * them as primitives where needed and rejects a null client.
 */
package app.di4;

import android.content.Context;

import analytics2.AnalyticsTracker;
import app.channel.NetworkActivityInterceptor;
import app.environment.AppEnvironment;
import app.featureflag.UseSslProvider;
import app.mock.RequestSelectorManager;
import app.network.ClientIdInterceptor;
import app.network.SessionHeaderInterceptor;
import app.provider.Serializer;
import app.service.converter.ErrorV2Converter;
import com.valrevan.service.api.ChannelServicesV2API;
import com.valrevan.service.api.network.HttpStatusTracker;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ChannelServicesV2Factory implements dagger.internal.Factory<ChannelServicesV2API> {
  private final ApiModule component;

  private final Provider<Context> contextProvider;

  /**
   * From here on several field names do not follow their types. sessionProvider yields the
   * AppEnvironment, repositoryProvider the SessionHeaderInterceptor and clientProvider the
   * Serializer. schedulerProvider yields the RequestSelectorManager, storeProvider the
   * ErrorV2Converter, converterProvider the UseSslProvider, loggerProvider the
   * NetworkActivityInterceptor, tokenProvider the ClientIdInterceptor and networkProvider the
   * AnalyticsTracker. Go by the type when rewiring.
   */
  private final Provider<AppEnvironment> sessionProvider;

  /**
   * The provider types are boxed: get unboxes the Long, Integer and Boolean into the long, int and
   * boolean parameters. A provider that returns null therefore throws NullPointerException before
   * the module is called.
   */
  private final Provider<Long> timeoutProvider;

  private final Provider<Integer> retriesProvider;

  private final Provider<SessionHeaderInterceptor> repositoryProvider;

  private final Provider<Serializer> clientProvider;

  private final Provider<RequestSelectorManager> schedulerProvider;

  private final Provider<ErrorV2Converter> storeProvider;

  private final Provider<UseSslProvider> converterProvider;

  private final Provider<Boolean> enabledProvider;

  private final Provider<NetworkActivityInterceptor> loggerProvider;

  private final Provider<ClientIdInterceptor> tokenProvider;

  private final Provider<HttpStatusTracker> statusTrackerProvider;

  private final Provider<AnalyticsTracker> networkProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public ChannelServicesV2Factory(
      ApiModule component,
      Provider<Context> contextProvider,
      Provider<AppEnvironment> sessionProvider,
      Provider<Long> timeoutProvider,
      Provider<Integer> retriesProvider,
      Provider<SessionHeaderInterceptor> repositoryProvider,
      Provider<Serializer> clientProvider,
      Provider<RequestSelectorManager> schedulerProvider,
      Provider<ErrorV2Converter> storeProvider,
      Provider<UseSslProvider> converterProvider,
      Provider<Boolean> enabledProvider,
      Provider<NetworkActivityInterceptor> loggerProvider,
      Provider<ClientIdInterceptor> tokenProvider,
      Provider<HttpStatusTracker> statusTrackerProvider,
      Provider<AnalyticsTracker> networkProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.timeoutProvider = timeoutProvider;
    this.retriesProvider = retriesProvider;
    this.repositoryProvider = repositoryProvider;
    this.clientProvider = clientProvider;
    this.schedulerProvider = schedulerProvider;
    this.storeProvider = storeProvider;
    this.converterProvider = converterProvider;
    this.enabledProvider = enabledProvider;
    this.loggerProvider = loggerProvider;
    this.tokenProvider = tokenProvider;
    this.statusTrackerProvider = statusTrackerProvider;
    this.networkProvider = networkProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  /**
   * All fifteen providers run left to right in argument order, and an exception from any of them
   * stops the rest and skips the module call. Nothing is cached, so every call builds a new client
   * through the module.
   */
  @Override
  public ChannelServicesV2API get() {
    return provideChannelServicesV2(component, contextProvider.get(), sessionProvider.get(), timeoutProvider.get(), retriesProvider.get(), repositoryProvider.get(), clientProvider.get(), schedulerProvider.get(), storeProvider.get(), converterProvider.get(), enabledProvider.get(), loggerProvider.get(), tokenProvider.get(), statusTrackerProvider.get(), networkProvider.get(), mainSchedulerProvider.get());
  }

  /**
   * Takes the same sixteen arguments as the constructor, in the same order, and checks none of
   * them. A null provider shows up only when get runs.
   */
  public static ChannelServicesV2Factory create(
      ApiModule component,
      Provider<Context> contextProvider,
      Provider<AppEnvironment> sessionProvider,
      Provider<Long> timeoutProvider,
      Provider<Integer> retriesProvider,
      Provider<SessionHeaderInterceptor> repositoryProvider,
      Provider<Serializer> clientProvider,
      Provider<RequestSelectorManager> schedulerProvider,
      Provider<ErrorV2Converter> storeProvider,
      Provider<UseSslProvider> converterProvider,
      Provider<Boolean> enabledProvider,
      Provider<NetworkActivityInterceptor> loggerProvider,
      Provider<ClientIdInterceptor> tokenProvider,
      Provider<HttpStatusTracker> statusTrackerProvider,
      Provider<AnalyticsTracker> networkProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new ChannelServicesV2Factory(component, contextProvider, sessionProvider, timeoutProvider, retriesProvider, repositoryProvider, clientProvider, schedulerProvider, storeProvider, converterProvider, enabledProvider, loggerProvider, tokenProvider, statusTrackerProvider, networkProvider, mainSchedulerProvider);
  }

  /**
   * Passes its arguments to provideChannelServicesV2Api in the order it receives them. A null
   * return becomes a NullPointerException, so callers never see a null ChannelServicesV2API.
   */
  public static ChannelServicesV2API provideChannelServicesV2(
      ApiModule component, Context context, AppEnvironment environment, long timeout, int retries,
      SessionHeaderInterceptor sessionHeaderInterceptor, Serializer serializer,
      RequestSelectorManager requestSelectorManager, ErrorV2Converter errorV2Converter,
      UseSslProvider useSslProvider, boolean enabled,
      NetworkActivityInterceptor networkActivityInterceptor,
      ClientIdInterceptor clientIdInterceptor, HttpStatusTracker httpStatusTracker,
      AnalyticsTracker networkInstrumentation, Scheduler mainScheduler) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideChannelServicesV2Api(context, environment, timeout, retries, sessionHeaderInterceptor, serializer, requestSelectorManager, errorV2Converter, useSslProvider, enabled, networkActivityInterceptor, clientIdInterceptor, httpStatusTracker, networkInstrumentation, mainScheduler));
  }
}
